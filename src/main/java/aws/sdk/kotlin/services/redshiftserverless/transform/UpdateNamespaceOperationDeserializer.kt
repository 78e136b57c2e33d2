/*
 * Turns the HTTP response to a namespace update into either an UpdateNamespaceResponse or a thrown
 * exception. A non-success status is handed to throwUpdateNamespaceError, which returns Nothing,
 * so the builder code below runs only for successful responses.
 */
package aws.sdk.kotlin.services.redshiftserverless.transform

import aws.sdk.kotlin.services.redshiftserverless.model.UpdateNamespaceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateNamespaceOperationDeserializer : HttpDeserializer.NonStreaming<UpdateNamespaceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateNamespaceResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwUpdateNamespaceError(context, call, payload)

        val builder = UpdateNamespaceResponse.Builder()
        // A null payload leaves the builder untouched, so namespace stays unset.
        payload?.let { deserializeUpdateNamespaceOperationBody(builder, it) }
        // correctErrors runs on every successful response before build, whether or not a body was
        // read.
        builder.correctErrors()
        return builder.build()
    }
}
