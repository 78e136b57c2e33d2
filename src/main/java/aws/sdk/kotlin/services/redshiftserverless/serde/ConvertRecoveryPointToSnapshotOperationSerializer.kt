/*
 * Builds the outgoing HTTP request for ConvertRecoveryPointToSnapshot. It is a POST to the root
 * path, and its JSON body comes from serializeConvertRecoveryPointToSnapshotOperationBody.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.ConvertRecoveryPointToSnapshotRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds the HTTP request for a [ConvertRecoveryPointToSnapshotRequest]
 */
internal class ConvertRecoveryPointToSnapshotOperationSerializer : HttpSerializer.NonStreaming<ConvertRecoveryPointToSnapshotRequest> {
    override fun serialize(context: ExecutionContext, input: ConvertRecoveryPointToSnapshotRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // No input field is placed in the path; everything the request carries is in the body
            // bytes.
            path.encoded = "/"
        }
        val payload = serializeConvertRecoveryPointToSnapshotOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only for a non-empty body. Because setMissing is used, a value
        // already set on the builder is kept.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
