/*
 * Maps an update-usage-limit HTTP response to its model. A non-success status goes to the error
 * path, which always throws. Otherwise, the JSON body, if present, fills the response builder.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.UpdateUsageLimitResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateUsageLimitOperationDeserializer : HttpDeserializer.NonStreaming<UpdateUsageLimitResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateUsageLimitResponse {
        val response = call.response
        // throwUpdateUsageLimitError returns Nothing, so the code below runs only for success
        // statuses.
        if (!response.status.isSuccess()) {
            throwUpdateUsageLimitError(context, call, payload)
        }
        val builder = UpdateUsageLimitResponse.Builder()
        // With a null payload, no field is read and usageLimit stays unset.
        if (payload != null) {
            deserializeUpdateUsageLimitOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
