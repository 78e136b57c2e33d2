/*
 * Turns a snapshot update request into an HTTP request. serializeUpdateSnapshotOperationBody
 * writes the request's retention period and snapshot name into a JSON object and returns its
 * bytes. UpdateSnapshotOperationSerializer puts those bytes in the body of a POST to the root path
 * and adds a JSON 1.1 content type.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.UpdateSnapshotRequest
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
 * The descriptors are built again on each call, so nothing is shared between requests.
 */
internal fun serializeUpdateSnapshotOperationBody(context: ExecutionContext, input: UpdateSnapshotRequest): ByteArray {
    val serializer = JsonSerializer()
    val RETENTIONPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("retentionPeriod"))
    val SNAPSHOTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("snapshotName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RETENTIONPERIOD_DESCRIPTOR)
        field(SNAPSHOTNAME_DESCRIPTOR)
    }

    // Only fields that are set are written to the body
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // For example, retentionPeriod = 7 with no snapshotName gives {"retentionPeriod":7}, and a
        // request with neither field set gives an empty object {}.
        input.retentionPeriod?.let { field(RETENTIONPERIOD_DESCRIPTOR, it) }
        input.snapshotName?.let { field(SNAPSHOTNAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}

class UpdateSnapshotOperationSerializer : HttpSerializer.NonStreaming<UpdateSnapshotRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateSnapshotRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Every request goes to "/", so the path carries no request data.
        builder.url.path.encoded = "/"
        builder.body = HttpBody.fromBytes(serializeUpdateSnapshotOperationBody(context, input))
        // setMissing leaves any Content-Type that a caller has already set unchanged.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
