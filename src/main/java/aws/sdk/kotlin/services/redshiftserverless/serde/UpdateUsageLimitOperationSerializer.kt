/*
 * Builds the HTTP request for updating a usage limit. The JSON body comes from
 * serializeUpdateUsageLimitOperationBody and is sent in a POST to the root path. A JSON 1.1
 * content type is added unless the body is empty or a Content-Type is already set.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.UpdateUsageLimitRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateUsageLimitOperationSerializer : HttpSerializer.NonStreaming<UpdateUsageLimitRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateUsageLimitRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        // The body holds every request field that is set, so the URL never carries request data.
        val payload = serializeUpdateUsageLimitOperationBody(context, input) 
        builder.body = HttpBody.fromBytes(payload)
        // An empty body gets no Content-Type header. An existing header is kept as it is.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
