/*
 * Turns a GetEndpointAccess HTTP response into a GetEndpointAccessResponse. A non-success status
 * is handed to throwGetEndpointAccessError before anything else is read. Otherwise the body, when
 * present, fills a fresh builder.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.GetEndpointAccessResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetEndpointAccessOperationDeserializer : HttpDeserializer.NonStreaming<GetEndpointAccessResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetEndpointAccessResponse {
        if (!call.response.status.isSuccess()) throwGetEndpointAccessError(context, call, payload)
        val builder = GetEndpointAccessResponse.Builder()
        // A null payload skips body parsing, so the response is built with no members read from
        // the body.
        payload?.let { deserializeGetEndpointAccessOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
