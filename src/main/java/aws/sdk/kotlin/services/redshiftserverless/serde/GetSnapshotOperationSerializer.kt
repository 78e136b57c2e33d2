/*
 * Builds the HTTP request for GetSnapshot as a POST to the root path. The JSON body carries
 * whichever of the owner account, snapshot ARN and snapshot name are set. The serializer class
 * sets the method and path, then calls the private body function for the bytes and wraps them as
 * the request body.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.GetSnapshotRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

class GetSnapshotOperationSerializer : HttpSerializer.NonStreaming<GetSnapshotRequest> {
    override fun serialize(context: ExecutionContext, input: GetSnapshotRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"

        builder.body = HttpBody.fromBytes(serializeGetSnapshotOperationBody(context, input))
        // setMissing keeps any Content-Type already on the builder, and the header is added only
        // for a non-empty body.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}

private fun serializeGetSnapshotOperationBody(context: ExecutionContext, input: GetSnapshotRequest): ByteArray {
    // The descriptors are rebuilt on each call, and each one ties a request property to its JSON
    // key.
    val OWNERACCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ownerAccount"))
    val SNAPSHOTARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("snapshotArn"))
    val SNAPSHOTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("snapshotName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(OWNERACCOUNT_DESCRIPTOR)
        field(SNAPSHOTARN_DESCRIPTOR)
        field(SNAPSHOTNAME_DESCRIPTOR)
    }

    return JsonSerializer().apply {
        serializeStruct(OBJ_DESCRIPTOR) {
            // Null properties are left out of the JSON rather than written as null. For example, a
            // request with only snapshotName set produces an object with that single key.
            input.ownerAccount?.let { field(OWNERACCOUNT_DESCRIPTOR, it) }
            input.snapshotArn?.let { field(SNAPSHOTARN_DESCRIPTOR, it) }
            input.snapshotName?.let { field(SNAPSHOTNAME_DESCRIPTOR, it) }
        }
    }.toByteArray()
}
