/*
 * Builds the HTTP request for the list-usage-limits call as a POST to the root path. The JSON body
 * comes from serializeListUsageLimitsOperationBody and is tagged with the JSON 1.1 content type.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.ListUsageLimitsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListUsageLimitsOperationSerializer : HttpSerializer.NonStreaming<ListUsageLimitsRequest> {
    override fun serialize(context: ExecutionContext, input: ListUsageLimitsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        val payload = serializeListUsageLimitsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set only for a body that is not Empty, and setMissing does not replace a
        // value already present on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
