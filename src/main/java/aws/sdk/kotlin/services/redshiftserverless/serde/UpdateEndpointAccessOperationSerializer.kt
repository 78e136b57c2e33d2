/*
 * Builds the HTTP request for UpdateEndpointAccess as a POST to the root path. The body is a JSON
 * object holding the endpoint name and the list of security group ids. The body function writes
 * only the fields that are set, and the serializer attaches the resulting bytes.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.UpdateEndpointAccessRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

public class UpdateEndpointAccessOperationSerializer : HttpSerializer.NonStreaming<UpdateEndpointAccessRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateEndpointAccessRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        val payload = serializeUpdateEndpointAccessOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // A content type is added only for a non-empty body. setMissing leaves any Content-Type
        // that was already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeUpdateEndpointAccessOperationBody(context: ExecutionContext, input: UpdateEndpointAccessRequest): ByteArray {
    val serializer = JsonSerializer()

    val ENDPOINTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("endpointName"))

    val VPCSECURITYGROUPIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("vpcSecurityGroupIds"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDPOINTNAME_DESCRIPTOR)
        field(VPCSECURITYGROUPIDS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null name is omitted from the JSON rather than written as null.
        input.endpointName?.let { field(ENDPOINTNAME_DESCRIPTOR, it) }
        // A null list is omitted. An empty list is still written, as [].
        if (input.vpcSecurityGroupIds != null) {
            listField(VPCSECURITYGROUPIDS_DESCRIPTOR) {
                // Ids are written in list order, with duplicates kept.
                for (el0 in input.vpcSecurityGroupIds) {
                    serializeString(el0)
                }
            }
        }
    }

    return serializer.toByteArray()
}
