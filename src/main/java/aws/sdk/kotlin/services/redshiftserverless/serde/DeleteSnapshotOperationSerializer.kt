/*
 * Builds the DeleteSnapshot HTTP request: a POST to the root path that carries the JSON body from
 * serializeDeleteSnapshotOperationBody.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.DeleteSnapshotRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteSnapshotOperationSerializer : HttpSerializer.NonStreaming<DeleteSnapshotRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteSnapshotRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        builder.body = HttpBody.fromBytes(serializeDeleteSnapshotOperationBody(context, input))
        // Content-Type is added only when the body is not Empty, and setMissing leaves a
        // Content-Type set earlier untouched.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
