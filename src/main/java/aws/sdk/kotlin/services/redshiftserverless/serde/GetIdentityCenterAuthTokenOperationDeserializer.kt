/*
 * Turns a GetIdentityCenterAuthToken HTTP response into a response object, or throws through
 * throwGetIdentityCenterAuthTokenError when the status is not a success.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.GetIdentityCenterAuthTokenResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetIdentityCenterAuthTokenOperationDeserializer : HttpDeserializer.NonStreaming<GetIdentityCenterAuthTokenResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetIdentityCenterAuthTokenResponse {
        if (!call.response.status.isSuccess()) throwGetIdentityCenterAuthTokenError(context, call, payload)
        val builder = GetIdentityCenterAuthTokenResponse.Builder()
        // A null payload leaves every member at its builder default. correctErrors still runs
        // before build on that path as well.
        if (payload != null) deserializeGetIdentityCenterAuthTokenOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
