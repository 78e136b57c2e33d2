/*
 * Turns a DeleteUsageLimit HTTP response into a DeleteUsageLimitResponse, and calls
 * throwDeleteUsageLimitError for any non-success status.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.DeleteUsageLimitResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteUsageLimitOperationDeserializer : HttpDeserializer.NonStreaming<DeleteUsageLimitResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteUsageLimitResponse {
        if (!call.response.status.isSuccess()) throwDeleteUsageLimitError(context, call, payload)
        val builder = DeleteUsageLimitResponse.Builder()
        // A null payload skips body parsing, and correctErrors runs on the builder before build is
        // called.
        payload?.let { deserializeDeleteUsageLimitOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
