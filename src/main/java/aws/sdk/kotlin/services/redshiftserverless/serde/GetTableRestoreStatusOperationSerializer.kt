/*
 * Builds the HTTP request for GetTableRestoreStatus by setting the method and root path and taking
 * the body bytes from serializeGetTableRestoreStatusOperationBody.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.GetTableRestoreStatusRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Sent as a POST to "/", with the request fields in a JSON body.
 */
class GetTableRestoreStatusOperationSerializer : HttpSerializer.NonStreaming<GetTableRestoreStatusRequest> {
    override fun serialize(context: ExecutionContext, input: GetTableRestoreStatusRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"

        // The context and input are passed unchanged to the body function.
        builder.body = HttpBody.fromBytes(serializeGetTableRestoreStatusOperationBody(context, input))
        // setMissing only adds Content-Type when it is absent, so a header already set on the
        // builder is kept.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}
