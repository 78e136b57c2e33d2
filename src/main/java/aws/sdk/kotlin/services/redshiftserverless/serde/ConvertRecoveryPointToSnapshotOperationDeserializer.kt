/*
 * Turns the HTTP response of ConvertRecoveryPointToSnapshot into a response object. A non-success
 * status is diverted to the error function, which throws. A success body is parsed into the
 * builder, which is then corrected and built.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.ConvertRecoveryPointToSnapshotResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Deserializes an HTTP response into a [ConvertRecoveryPointToSnapshotResponse], throwing the matching service error on a non-success status
 */
internal class ConvertRecoveryPointToSnapshotOperationDeserializer : HttpDeserializer.NonStreaming<ConvertRecoveryPointToSnapshotResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ConvertRecoveryPointToSnapshotResponse {
        val response = call.response
        // The error function returns Nothing, so for a status such as 404 this method exits by
        // exception and never reaches the builder.
        if (!response.status.isSuccess()) throwConvertRecoveryPointToSnapshotError(context, call, payload)
        val builder = ConvertRecoveryPointToSnapshotResponse.Builder()
        // A success with no payload yields a response with no snapshot set.
        if (payload != null) {
            deserializeConvertRecoveryPointToSnapshotOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
