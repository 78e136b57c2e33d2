/*
 * Converts the HTTP result of a restore-from-snapshot call into either a response model or a
 * thrown service exception.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.RestoreFromSnapshotResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class RestoreFromSnapshotOperationDeserializer : HttpDeserializer.NonStreaming<RestoreFromSnapshotResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): RestoreFromSnapshotResponse {
        // throwRestoreFromSnapshotError returns Nothing, so every line below runs only for success
        // statuses.
        if (!call.response.status.isSuccess()) throwRestoreFromSnapshotError(context, call, payload)

        val builder = RestoreFromSnapshotResponse.Builder()
        // A null payload leaves the builder's fields unset instead of failing.
        if (payload != null) builder.deserializeRestoreFromSnapshotOperationBody(payload)
        builder.correctErrors()
        return builder.build()
    }
}
