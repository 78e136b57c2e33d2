/*
 * Turns the HTTP reply to an UpdateLakehouseConfiguration call into a response object. A failure
 * status throws through the operation's error function. A success status parses the body, if there
 * is one, into a builder that is then corrected and built.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.UpdateLakehouseConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class UpdateLakehouseConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<UpdateLakehouseConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateLakehouseConfigurationResponse {
        val response = call.response

        if (!response.status.isSuccess()) {
            // This call does not return, so the steps below run only on success.
            throwUpdateLakehouseConfigurationError(context, call, payload)
        }

        val builder = UpdateLakehouseConfigurationResponse.Builder()

        // A reply without a payload skips body parsing and yields a response built from an empty
        // builder.
        if (payload != null) {
            deserializeUpdateLakehouseConfigurationOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
