/*
 * Builds the restore-from-snapshot HTTP request as a POST to the root path. The JSON body comes
 * from serializeRestoreFromSnapshotOperationBody, and the serializer class adds the JSON 1.1
 * content type when a body is present.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.RestoreFromSnapshotRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class RestoreFromSnapshotOperationSerializer : HttpSerializer.NonStreaming<RestoreFromSnapshotRequest> {
    override fun serialize(context: ExecutionContext, input: RestoreFromSnapshotRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The url builder lambda sets the same root path that the recovery-point serializer
        // assigns directly.
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeRestoreFromSnapshotOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The content type is added only for a non-empty body, and setMissing keeps any value that
        // is already set.
        if(builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
