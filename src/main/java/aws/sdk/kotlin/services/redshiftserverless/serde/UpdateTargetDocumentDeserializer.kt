/*
 * Reads a JSON object into an UpdateTarget. A descriptor for each of trackName and
 * workgroupVersion maps those keys to string setters on a builder, and the builder is built after
 * the object ends.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.UpdateTarget
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeUpdateTargetDocument(deserializer: Deserializer): UpdateTarget {
    val builder = UpdateTarget.Builder()
    val TRACKNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("trackName"))
    val WORKGROUPVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workgroupVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TRACKNAME_DESCRIPTOR)
        field(WORKGROUPVERSION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Keys that match no descriptor have their values skipped, so extra keys are ignored.
            // A null index means the object has ended and stops the loop. A field that is absent
            // stays unset on the builder.
            when (findNextFieldIndex()) {
                TRACKNAME_DESCRIPTOR.index -> builder.trackName = deserializeString()
                WORKGROUPVERSION_DESCRIPTOR.index -> builder.workgroupVersion = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs after all fields are read and before build.
    builder.correctErrors()
    return builder.build()
}
