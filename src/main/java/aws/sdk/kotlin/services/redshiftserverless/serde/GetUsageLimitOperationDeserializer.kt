/*
 * Turns an HTTP response for the usage limit lookup into a GetUsageLimitResponse. Non-success
 * statuses are sent to throwGetUsageLimitError. Otherwise a builder is filled from the JSON body
 * when one is present.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.GetUsageLimitResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetUsageLimitOperationDeserializer : HttpDeserializer.NonStreaming<GetUsageLimitResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetUsageLimitResponse =
        if (!call.response.status.isSuccess()) {
            throwGetUsageLimitError(context, call, payload)
        } else {
            val builder = GetUsageLimitResponse.Builder()
            if (payload != null) {
                deserializeGetUsageLimitOperationBody(builder, payload)
            }
            // correctErrors is called before build on every success path, including the one where
            // no body was read.
            builder.correctErrors()
            builder.build()
        }
}
