/*
 * Builds the HTTP request for the track lookup. It is a POST to the root path, and its body is the
 * JSON produced by serializeGetTrackOperationBody.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.GetTrackRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetTrackOperationSerializer : HttpSerializer.NonStreaming<GetTrackRequest> {
    override fun serialize(context: ExecutionContext, input: GetTrackRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url.path.encoded = "/"
        builder.body = HttpBody.fromBytes(serializeGetTrackOperationBody(context, input))
        // Content-Type is set only when a body exists, and setMissing keeps any value already
        // placed on the headers.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
