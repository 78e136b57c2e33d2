/*
 * Turns the HTTP reply of the list-usage-limits call into a ListUsageLimitsResponse. A non-success
 * status is handed to throwListUsageLimitsError, which always throws; otherwise a builder is
 * filled from the JSON body.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.ListUsageLimitsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListUsageLimitsOperationDeserializer : HttpDeserializer.NonStreaming<ListUsageLimitsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListUsageLimitsResponse {
        if (!call.response.status.isSuccess()) {
            throwListUsageLimitsError(context, call, payload)
        }

        val builder = ListUsageLimitsResponse.Builder()
        // A null payload leaves every builder field unset, but correctErrors and build still run
        // on both paths.
        if (payload != null) {
            deserializeListUsageLimitsOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
