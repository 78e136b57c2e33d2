/*
 * Reads a PerformanceTarget object as a nested document from the current position of a shared
 * deserializer and returns the built value.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.PerformanceTarget
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one PerformanceTarget JSON object. status is kept as the raw string.
 */
internal fun deserializePerformanceTargetDocument(deserializer: Deserializer): PerformanceTarget {
    val builder = PerformanceTarget.Builder()
    val LEVEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("level"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LEVEL_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    // For {"level": 5, "status": "ENABLED", "note": 1} the builder gets level 5 and status
    // "ENABLED", and note is skipped; a key missing from the input leaves that member unset.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                LEVEL_DESCRIPTOR.index -> builder.level = deserializeInt()
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // deserializeStruct has consumed the whole object before the builder is finished, so the
    // caller's deserializer is past it.
    builder.correctErrors()
    return builder.build()
}
