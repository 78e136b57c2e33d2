/*
 * Turns a DeleteSnapshot HTTP response into a DeleteSnapshotResponse, and hands any non-success
 * status to throwDeleteSnapshotError, which never returns.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.DeleteSnapshotResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteSnapshotOperationDeserializer : HttpDeserializer.NonStreaming<DeleteSnapshotResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteSnapshotResponse {
        if (!call.response.status.isSuccess()) throwDeleteSnapshotError(context, call, payload)
        val builder = DeleteSnapshotResponse.Builder()
        // A null payload skips body parsing and leaves snapshot unset; correctErrors then runs on
        // the builder before build.
        payload?.let { deserializeDeleteSnapshotOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
