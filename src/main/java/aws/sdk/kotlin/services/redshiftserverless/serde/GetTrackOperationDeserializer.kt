/*
 * Turns an HTTP response for the track lookup into a GetTrackResponse. Non-success statuses go to
 * the error thrower, which never returns. Successful calls fill a builder from the JSON body and
 * build it.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.GetTrackResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetTrackOperationDeserializer : HttpDeserializer.NonStreaming<GetTrackResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetTrackResponse =
        if (!call.response.status.isSuccess()) {
            throwGetTrackError(context, call, payload)
        } else {
            val builder = GetTrackResponse.Builder()
            // A missing body leaves the builder empty before it is built.
            if (payload != null) {
                deserializeGetTrackOperationBody(builder, payload)
            }
            builder.correctErrors()
            builder.build()
        }
}
