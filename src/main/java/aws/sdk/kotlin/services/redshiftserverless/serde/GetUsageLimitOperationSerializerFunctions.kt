/*
 * Writes a GetUsageLimitRequest as a JSON object whose only possible member is usageLimitId, and
 * returns the bytes that GetUsageLimitOperationSerializer sends as the request body.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.GetUsageLimitRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGetUsageLimitOperationBody(context: ExecutionContext, input: GetUsageLimitRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are built on each call, and the JSON key "usageLimitId" comes from
    // JsonSerialName, not from the Kotlin property name.
    val USAGELIMITID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("usageLimitId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(USAGELIMITID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null usageLimitId is left out instead of written as null, so the object then has no
        // members.
        input.usageLimitId?.let { field(USAGELIMITID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
