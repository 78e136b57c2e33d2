/*
 * Reads a ServerlessTrack object from the current position of a shared deserializer. trackName and
 * workgroupVersion are read as strings and updateTargets as an array of nested objects. Any other
 * key is skipped.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.ServerlessTrack
import aws.sdk.kotlin.services.redshiftserverless.model.UpdateTarget
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one ServerlessTrack JSON object. Each updateTargets element is read by
 * deserializeUpdateTargetDocument on the same deserializer.
 */
internal fun deserializeServerlessTrackDocument(deserializer: Deserializer): ServerlessTrack {
    val builder = ServerlessTrack.Builder()
    val TRACKNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("trackName"))
    val UPDATETARGETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("updateTargets"))
    val WORKGROUPVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workgroupVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TRACKNAME_DESCRIPTOR)
        field(UPDATETARGETS_DESCRIPTOR)
        field(WORKGROUPVERSION_DESCRIPTOR)
    }

    // A repeated key overwrites the earlier value, so a second updateTargets array replaces the
    // first.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                TRACKNAME_DESCRIPTOR.index -> builder.trackName = deserializeString()
                // The list is built in full and then assigned, so an empty array gives an empty
                // list while an absent key leaves updateTargets unset.
                UPDATETARGETS_DESCRIPTOR.index -> builder.updateTargets = deserializer.deserializeList(UPDATETARGETS_DESCRIPTOR) {
                    val col0 = mutableListOf<UpdateTarget>()
                    while (hasNextElement()) {
                        // A null element fails the parse instead of being dropped.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'updateTargets'.")
                        // For an array of two objects, two UpdateTarget values are added in array
                        // order.
                        val el0 = deserializeUpdateTargetDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                // A workgroupVersion key before or after updateTargets is handled the same way,
                // since matching is by descriptor index.
                WORKGROUPVERSION_DESCRIPTOR.index -> builder.workgroupVersion = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors is applied after the whole object, including every list element, has been
    // read.
    builder.correctErrors()
    return builder.build()
}
