/*
 * Encodes a GetEndpointAccessRequest as a one-field JSON object for the request body.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.GetEndpointAccessRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGetEndpointAccessOperationBody(context: ExecutionContext, input: GetEndpointAccessRequest): ByteArray {
    val serializer = JsonSerializer()
    // Descriptors are rebuilt on each call. The JSON key comes from JsonSerialName, not from the
    // Kotlin property name.
    val ENDPOINTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("endpointName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDPOINTNAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null endpointName is left out entirely, giving {}. An endpointName of abc gives
        // {"endpointName":"abc"}.
        input.endpointName?.let { field(ENDPOINTNAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
