/*
 * Turns an UpdateLakehouseConfigurationRequest into an HTTP POST whose JSON body holds the
 * request's non-null members. The serializer class fixes method, path and content type. It
 * delegates the body bytes to serializeUpdateLakehouseConfigurationOperationBody, which writes
 * each member through a field descriptor.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.UpdateLakehouseConfigurationRequest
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

class UpdateLakehouseConfigurationOperationSerializer : HttpSerializer.NonStreaming<UpdateLakehouseConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateLakehouseConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is fixed at the root whatever the input.
        builder.url.path.encoded = "/"
        builder.body = HttpBody.fromBytes(serializeUpdateLakehouseConfigurationOperationBody(context, input))
        // setMissing keeps any Content-Type already on the builder and adds this one only when
        // none is present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

/**
 * As a worked case, catalogName "lake" and namespaceName "sales" with the other members null
 * produce an object with only those two keys.
 */
internal fun serializeUpdateLakehouseConfigurationOperationBody(context: ExecutionContext, input: UpdateLakehouseConfigurationRequest): ByteArray {
    val serializer = JsonSerializer()
    val CATALOGNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("catalogName"))
    val DRYRUN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("dryRun"))
    val LAKEHOUSEREGISTRATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("lakehouseRegistration"))
    val NAMESPACENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("namespaceName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CATALOGNAME_DESCRIPTOR)
        field(DRYRUN_DESCRIPTOR)
        field(LAKEHOUSEREGISTRATION_DESCRIPTOR)
        field(NAMESPACENAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out of the body rather than sent as JSON null.
        input.catalogName?.let { field(CATALOGNAME_DESCRIPTOR, it) }
        // Only null is dropped, so dryRun = false is still written as false, and the service sees
        // an explicit false rather than an absent flag.
        input.dryRun?.let { field(DRYRUN_DESCRIPTOR, it) }
        input.lakehouseRegistration?.let { field(LAKEHOUSEREGISTRATION_DESCRIPTOR, it) }
        input.namespaceName?.let { field(NAMESPACENAME_DESCRIPTOR, it) }
    }

    // The keys appear in the order of the calls in the block above.
    return serializer.toByteArray()
}
