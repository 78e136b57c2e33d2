/*
 * Builds the HTTP request for creating a reservation. serialize makes a POST to the root path and
 * takes its body from serializeCreateReservationOperationBody. That function writes capacity and
 * offeringId as one JSON object, using field descriptors that are built fresh on each call.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.CreateReservationRequest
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

class CreateReservationOperationSerializer : HttpSerializer.NonStreaming<CreateReservationRequest> {
    override fun serialize(context: ExecutionContext, input: CreateReservationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        builder.body = HttpBody.fromBytes(serializeCreateReservationOperationBody(context, input))
        // The content type is set only for a non-empty body and never replaces a Content-Type that
        // is already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

/**
 * Both descriptors must be registered in OBJ_DESCRIPTOR for the struct writer to emit their keys.
 */
internal fun serializeCreateReservationOperationBody(context: ExecutionContext, input: CreateReservationRequest): ByteArray {
    val serializer = JsonSerializer()
    val CAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("capacity"))
    val OFFERINGID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("offeringId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CAPACITY_DESCRIPTOR)
        field(OFFERINGID_DESCRIPTOR)
    }

    // For example, capacity = 4 with offeringId = null gives {"capacity":4}, and with both null
    // the body is {}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out of the body rather than sent as JSON null.
        input.capacity?.let { field(CAPACITY_DESCRIPTOR, it) }
        input.offeringId?.let { field(OFFERINGID_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
