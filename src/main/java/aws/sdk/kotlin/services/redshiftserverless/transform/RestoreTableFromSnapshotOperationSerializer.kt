/*
 * Builds the HTTP request for the restore-table-from-snapshot operation: a POST to the root path
 * whose body is the request serialized to bytes by a separate serde function.
 */
package aws.sdk.kotlin.services.redshiftserverless.transform

import aws.sdk.kotlin.services.redshiftserverless.model.RestoreTableFromSnapshotRequest
import aws.sdk.kotlin.services.redshiftserverless.serde.serializeRestoreTableFromSnapshotOperationBody
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class RestoreTableFromSnapshotOperationSerializer : HttpSerializer.NonStreaming<RestoreTableFromSnapshotRequest> {
    override fun serialize(context: ExecutionContext, input: RestoreTableFromSnapshotRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeRestoreTableFromSnapshotOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set only when the body is not HttpBody.Empty, and setMissing keeps any
        // value already present in the builder's headers.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
