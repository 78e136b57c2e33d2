/*
 * Builds the GetWorkgroup HTTP request as a POST to path "/", with the JSON from
 * serializeGetWorkgroupOperationBody as its body.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.GetWorkgroupRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetWorkgroupOperationSerializer : HttpSerializer.NonStreaming<GetWorkgroupRequest> {
    override fun serialize(context: ExecutionContext, input: GetWorkgroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        val payload = serializeGetWorkgroupOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The JSON Content-Type is set only for a body that is not HttpBody.Empty, and a
        // Content-Type already present on the headers is left in place.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
