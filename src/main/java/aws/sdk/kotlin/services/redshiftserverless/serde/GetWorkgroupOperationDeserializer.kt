/*
 * Turns a GetWorkgroup HTTP call into a GetWorkgroupResponse, and sends any non-success status to
 * throwGetWorkgroupError, which never returns.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.GetWorkgroupResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetWorkgroupOperationDeserializer : HttpDeserializer.NonStreaming<GetWorkgroupResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetWorkgroupResponse {
        if (!call.response.status.isSuccess()) {
            throwGetWorkgroupError(context, call, payload)
        }

        val builder = GetWorkgroupResponse.Builder()

        // A null payload is not an error, and the response is then built without reading a
        // workgroup.
        if (payload != null) {
            deserializeGetWorkgroupOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
