/*
 * Builds the HTTP request for the restore-from-recovery-point operation. A top-level function
 * encodes the request model as a JSON object, and the serializer class places those bytes in a
 * POST request to the root path. Each of the four optional inputs becomes a JSON member only when
 * it is non-null, so an input with every field null produces an object with no members. The
 * serializer class depends on the body function and shares no state with it.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.RestoreFromRecoveryPointRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

/**
 * Descriptors are rebuilt on every call. Each one pairs a serial kind with the exact JSON key the
 * service expects, so a typo in a key name silently drops that value from the request.
 */
internal fun serializeRestoreFromRecoveryPointOperationBody(context: ExecutionContext, input: RestoreFromRecoveryPointRequest): ByteArray {
    val serializer = JsonSerializer()
    val MAINTAININTEGRATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("maintainIntegration"))

    val NAMESPACENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("namespaceName"))

    val RECOVERYPOINTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("recoveryPointId"))

    val WORKGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workgroupName"))
    // The object descriptor must register every field descriptor that is later passed to field(),
    // because serializeStruct writes members against this descriptor.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAINTAININTEGRATION_DESCRIPTOR)
        field(NAMESPACENAME_DESCRIPTOR)
        field(RECOVERYPOINTID_DESCRIPTOR)
        field(WORKGROUPNAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // ?.let writes a member only for non-null properties, which omits the key entirely rather
        // than sending JSON null. Members come out in this order, for example
        // {"maintainIntegration":true,"workgroupName":"wg"} when only those two are set.
        input.maintainIntegration?.let { field(MAINTAININTEGRATION_DESCRIPTOR, it) }
        input.namespaceName?.let { field(NAMESPACENAME_DESCRIPTOR, it) }
        input.recoveryPointId?.let { field(RECOVERYPOINTID_DESCRIPTOR, it) }
        input.workgroupName?.let { field(WORKGROUPNAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}

/**
 * A stateless, non-streaming serializer, so one instance can be reused across calls.
 */
class RestoreFromRecoveryPointOperationSerializer : HttpSerializer.NonStreaming<RestoreFromRecoveryPointRequest> {
    override fun serialize(context: ExecutionContext, input: RestoreFromRecoveryPointRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        // The whole JSON document is built in memory before it is attached as the body.
        builder.body = HttpBody.fromBytes(serializeRestoreFromRecoveryPointOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already on the builder in place.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
