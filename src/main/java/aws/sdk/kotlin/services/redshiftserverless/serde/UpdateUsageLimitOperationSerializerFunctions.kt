/*
 * Writes the set fields of a usage limit update request as a JSON object. amount is written as a
 * Long, breachAction as its string value, and usageLimitId as a string. Fields that are null are
 * left out of the object.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.UpdateUsageLimitRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * The descriptors and the serializer are created again on each call, and the result is a new byte
 * array.
 */
internal fun serializeUpdateUsageLimitOperationBody(context: ExecutionContext, input: UpdateUsageLimitRequest): ByteArray {
    val serializer = JsonSerializer()
    val AMOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("amount"))
    val BREACHACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("breachAction"))
    val USAGELIMITID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("usageLimitId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AMOUNT_DESCRIPTOR)
        field(BREACHACTION_DESCRIPTOR)
        field(USAGELIMITID_DESCRIPTOR)
    }

    // Only fields that are set are written to the body
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.amount?.let { field(AMOUNT_DESCRIPTOR, it) }
        // The enum is written as its value string, not as its Kotlin name.
        input.breachAction?.let { field(BREACHACTION_DESCRIPTOR, it.value) }
        // For example, amount = 100 and usageLimitId = "abc" with no breachAction give
        // {"amount":100,"usageLimitId":"abc"}, with fields in the order of these calls.
        input.usageLimitId?.let { field(USAGELIMITID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
