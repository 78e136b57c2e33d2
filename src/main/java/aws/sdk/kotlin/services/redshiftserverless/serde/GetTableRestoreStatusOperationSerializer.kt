package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.GetTableRestoreStatusRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * Sent as a POST to "/". The request fields play no part in the body built below.
 */
class GetTableRestoreStatusOperationSerializer : HttpSerializer.NonStreaming<GetTableRestoreStatusRequest> {
    override fun serialize(context: ExecutionContext, input: GetTableRestoreStatusRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"

        builder.body = HttpBody.fromBytes(serializeGetTableRestoreStatusOperationBody(context, input))
        // The serialized object is never zero bytes, so this header is set unless it is already
        // present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}

/**
 * No fields are registered or written, so the body is an empty JSON object whatever the input
 * holds.
 */
private fun serializeGetTableRestoreStatusOperationBody(context: ExecutionContext, input: GetTableRestoreStatusRequest): ByteArray {
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    }

    return JsonSerializer().apply {
        serializeStruct(OBJ_DESCRIPTOR) {
        }
    }.toByteArray()
}
