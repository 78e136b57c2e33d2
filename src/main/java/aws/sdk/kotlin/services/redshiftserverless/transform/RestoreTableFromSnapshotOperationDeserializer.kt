/*
 * Turns the HTTP call for the restore-table-from-snapshot operation into a response object or an
 * exception. A non-success status goes to throwRestoreTableFromSnapshotError, which never returns.
 * Otherwise any body is parsed into a builder, which is then corrected and built.
 */
package aws.sdk.kotlin.services.redshiftserverless.transform

import aws.sdk.kotlin.services.redshiftserverless.model.RestoreTableFromSnapshotResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class RestoreTableFromSnapshotOperationDeserializer : HttpDeserializer.NonStreaming<RestoreTableFromSnapshotResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): RestoreTableFromSnapshotResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwRestoreTableFromSnapshotError(context, call, payload)
        }

        val builder = RestoreTableFromSnapshotResponse.Builder()
        // A null payload (no body) leaves the response built from builder defaults alone.
        if (payload != null) {
            deserializeRestoreTableFromSnapshotOperationBody(builder, payload)
        }

        // Runs after the body is parsed and before build, so it acts on the fully populated
        // builder.
        builder.correctErrors()
        return builder.build()
    }
}
