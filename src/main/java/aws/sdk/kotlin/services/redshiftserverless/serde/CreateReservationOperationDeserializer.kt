/*
 * Turns the HTTP reply to a CreateReservation call into a CreateReservationResponse. Non-success
 * statuses are handed to the error path, and otherwise a builder is filled from the body and then
 * built.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.CreateReservationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateReservationOperationDeserializer : HttpDeserializer.NonStreaming<CreateReservationResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateReservationResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwCreateReservationError(context, call, payload)

        val builder = CreateReservationResponse.Builder()
        // A null payload leaves the builder unfilled, and correctErrors still runs on it before
        // build.
        if (payload != null) deserializeCreateReservationOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
