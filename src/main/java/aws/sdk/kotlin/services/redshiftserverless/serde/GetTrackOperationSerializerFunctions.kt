/*
 * Writes a GetTrackRequest as a JSON object for the track lookup request body. A field descriptor
 * maps trackName to the JSON key of the same name.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.GetTrackRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGetTrackOperationBody(context: ExecutionContext, input: GetTrackRequest): ByteArray {
    val serializer = JsonSerializer()
    val TRACKNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("trackName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TRACKNAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When trackName is null the key is omitted, so the body is an object with no fields.
        input.trackName?.let { field(TRACKNAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
