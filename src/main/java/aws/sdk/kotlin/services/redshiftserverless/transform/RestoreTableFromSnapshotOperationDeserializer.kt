package aws.sdk.kotlin.services.redshiftserverless.transform

import aws.sdk.kotlin.services.redshiftserverless.model.RestoreTableFromSnapshotResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class RestoreTableFromSnapshotOperationDeserializer : HttpDeserialize<RestoreTableFromSnapshotResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): RestoreTableFromSnapshotResponse {
        val response = call.response
        // A non-success status never reaches the builder, because the error helper always throws.
        if (!response.status.isSuccess()) {
            throwRestoreTableFromSnapshotError(context, call)
        }

        val builder = RestoreTableFromSnapshotResponse.Builder()
        // readAll can return null when there is no body; the response is then built from builder
        // defaults alone.
        val payload = response.body.readAll()
        if (payload != null) {
            deserializeRestoreTableFromSnapshotOperationBody(builder, payload)
        }

        // This must run before build() so its adjustments are in the returned response.
        builder.correctErrors()
        return builder.build()
    }
}
