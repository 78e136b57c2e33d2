/*
 * Builds the HTTP request for creating a custom domain association. It is a POST to the root path,
 * and its body is the JSON that serializeCreateCustomDomainAssociationOperationBody produces from
 * the input.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.CreateCustomDomainAssociationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateCustomDomainAssociationOperationSerializer : HttpSerializer.NonStreaming<CreateCustomDomainAssociationRequest> {
    override fun serialize(context: ExecutionContext, input: CreateCustomDomainAssociationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        builder.body = HttpBody.fromBytes(serializeCreateCustomDomainAssociationOperationBody(context, input))
        // The JSON 1.1 content type is added only when the body is not HttpBody.Empty. setMissing
        // keeps any Content-Type already on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
