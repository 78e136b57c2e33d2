package aws.sdk.kotlin.services.redshiftserverless.transform

import aws.sdk.kotlin.services.redshiftserverless.model.UpdateNamespaceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateNamespaceOperationDeserializer : HttpDeserialize<UpdateNamespaceResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateNamespaceResponse {
        val response = call.response
        // A non-success status never reaches the builder, because throwUpdateNamespaceError
        // returns Nothing and always throws.
        if (!response.status.isSuccess()) throwUpdateNamespaceError(context, call)

        val builder = UpdateNamespaceResponse.Builder()
        // A body that reads as null leaves the builder untouched, so namespace stays unset.
        response.body.readAll()?.let { deserializeUpdateNamespaceOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
