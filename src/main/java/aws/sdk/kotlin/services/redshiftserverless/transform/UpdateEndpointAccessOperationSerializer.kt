/*
 * Builds the HTTP request for an endpoint-access update. It is a POST to the root path, and its
 * body is the JSON bytes that serializeUpdateEndpointAccessOperationBody produces from the request
 * model.
 */
package aws.sdk.kotlin.services.redshiftserverless.transform

import aws.sdk.kotlin.services.redshiftserverless.model.UpdateEndpointAccessRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateEndpointAccessOperationSerializer : HttpSerializer.NonStreaming<UpdateEndpointAccessRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateEndpointAccessRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path.encoded = "/"
        }
        val serializerPayload = serializeUpdateEndpointAccessOperationBody(context, input)
        body = HttpBody.fromBytes(serializerPayload)
        // The JSON content type is added only when the body is not empty, and setMissing leaves
        // any Content-Type that is already set unchanged.
        if (body !is HttpBody.Empty) {
            headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
    }
}
