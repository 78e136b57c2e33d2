/*
 * Turns a ListUsageLimitsRequest into the JSON request body. It writes the paging fields and the
 * optional resource and usage-type filters only when they are set.
 */
@file:JvmName("ListUsageLimitsOperationSerializerKt")

package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.ListUsageLimitsRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeListUsageLimitsOperationBody(context: ExecutionContext, input: ListUsageLimitsRequest): ByteArray {
    val serializer = JsonSerializer()
    // All four descriptors are created per call and registered in OBJ_DESCRIPTOR, which
    // serializeStruct uses to frame the object.
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceArn"))
    val USAGETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("usageType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(RESOURCEARN_DESCRIPTOR)
        field(USAGETYPE_DESCRIPTOR)
    }

    // Each null property is omitted, so a request with only resourceArn set produces a body
    // containing just the resourceArn key.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        input.resourceArn?.let { field(RESOURCEARN_DESCRIPTOR, it) }
        // usageType is written as its string value rather than as the Kotlin enum object, under
        // the key "usageType".
        input.usageType?.let { field(USAGETYPE_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}
