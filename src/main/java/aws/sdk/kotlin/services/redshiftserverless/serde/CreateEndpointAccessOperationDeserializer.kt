/*
 * Turns the HTTP reply to a CreateEndpointAccess call into a CreateEndpointAccessResponse, or
 * throws the matching service error when the status is not a success.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.CreateEndpointAccessResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateEndpointAccessOperationDeserializer : HttpDeserializer.NonStreaming<CreateEndpointAccessResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateEndpointAccessResponse {
        val response = call.response
        // The throw function returns Nothing, so a failed status never reaches the builder below.
        if (!response.status.isSuccess()) throwCreateEndpointAccessError(context, call, payload)

        val builder = CreateEndpointAccessResponse.Builder()
        if (payload != null) {
            deserializeCreateEndpointAccessOperationBody(builder, payload)
        }

        // correctErrors runs on both paths before build, including when payload was null and no
        // field was set.
        builder.correctErrors()

        return builder.build()
    }
}
