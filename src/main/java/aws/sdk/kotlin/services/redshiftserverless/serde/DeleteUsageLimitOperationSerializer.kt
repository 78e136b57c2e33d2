/*
 * Builds the HTTP request for deleting a usage limit. serialize makes a POST to the root path, and
 * serializeDeleteUsageLimitOperationBody writes the request as a JSON object whose only key is
 * usageLimitId.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.DeleteUsageLimitRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class DeleteUsageLimitOperationSerializer : HttpSerializer.NonStreaming<DeleteUsageLimitRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteUsageLimitRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        builder.body = HttpBody.fromBytes(serializeDeleteUsageLimitOperationBody(context, input))
        // Content-Type is added only for a non-empty body and never replaces one already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeDeleteUsageLimitOperationBody(context: ExecutionContext, input: DeleteUsageLimitRequest): ByteArray {
    val serializer = JsonSerializer()
    val USAGELIMITID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("usageLimitId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(USAGELIMITID_DESCRIPTOR)
    }

    // A null usageLimitId leaves the key out, giving {}. An id of "abc" gives
    // {"usageLimitId":"abc"}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.usageLimitId?.let { field(USAGELIMITID_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
