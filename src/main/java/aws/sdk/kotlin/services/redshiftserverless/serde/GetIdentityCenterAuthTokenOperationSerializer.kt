/*
 * Builds the GetIdentityCenterAuthToken HTTP request: a POST to the root path whose body is the
 * JSON from serializeGetIdentityCenterAuthTokenOperationBody.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.GetIdentityCenterAuthTokenRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetIdentityCenterAuthTokenOperationSerializer : HttpSerializer.NonStreaming<GetIdentityCenterAuthTokenRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: GetIdentityCenterAuthTokenRequest,
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is set as already-encoded text, so it goes on the request exactly as
            // written.
            path.encoded = "/"
        }
        val payload = serializeGetIdentityCenterAuthTokenOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The JSON content type is set only for a non-empty body, and only if no Content-Type
        // header is present yet.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}
