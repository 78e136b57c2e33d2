/*
 * Reads a SnapshotCopyConfiguration object from the current position of a shared deserializer and
 * returns it built. Five members are read as strings and snapshotRetentionPeriod as an Int, and
 * unrecognized keys are skipped.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.SnapshotCopyConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one SnapshotCopyConfiguration JSON object. A member absent from the input stays unset on
 * the builder.
 */
internal fun deserializeSnapshotCopyConfigurationDocument(deserializer: Deserializer): SnapshotCopyConfiguration {
    val builder = SnapshotCopyConfiguration.Builder()
    val DESTINATIONKMSKEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("destinationKmsKeyId"))
    val DESTINATIONREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("destinationRegion"))
    val NAMESPACENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("namespaceName"))
    val SNAPSHOTCOPYCONFIGURATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("snapshotCopyConfigurationArn"))
    val SNAPSHOTCOPYCONFIGURATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("snapshotCopyConfigurationId"))
    val SNAPSHOTRETENTIONPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("snapshotRetentionPeriod"))
    // Every descriptor is registered here so findNextFieldIndex can match its key; a key whose
    // descriptor is missing from this block is skipped as unknown.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATIONKMSKEYID_DESCRIPTOR)
        field(DESTINATIONREGION_DESCRIPTOR)
        field(NAMESPACENAME_DESCRIPTOR)
        field(SNAPSHOTCOPYCONFIGURATIONARN_DESCRIPTOR)
        field(SNAPSHOTCOPYCONFIGURATIONID_DESCRIPTOR)
        field(SNAPSHOTRETENTIONPERIOD_DESCRIPTOR)
    }

    // Example: {"destinationRegion": "us-west-2", "snapshotRetentionPeriod": 7} sets those two
    // members to "us-west-2" and 7 and leaves the other four unset.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Keys can come in any order, and a key given twice keeps its last value because
                // each match assigns the builder property again.
                DESTINATIONKMSKEYID_DESCRIPTOR.index -> builder.destinationKmsKeyId = deserializeString()
                DESTINATIONREGION_DESCRIPTOR.index -> builder.destinationRegion = deserializeString()
                NAMESPACENAME_DESCRIPTOR.index -> builder.namespaceName = deserializeString()
                SNAPSHOTCOPYCONFIGURATIONARN_DESCRIPTOR.index -> builder.snapshotCopyConfigurationArn = deserializeString()
                SNAPSHOTCOPYCONFIGURATIONID_DESCRIPTOR.index -> builder.snapshotCopyConfigurationId = deserializeString()
                // The retention period is read with deserializeInt, so it arrives as an Int rather
                // than a string.
                SNAPSHOTRETENTIONPERIOD_DESCRIPTOR.index -> builder.snapshotRetentionPeriod = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs after the loop has broken at the end of the object.
    builder.correctErrors()
    return builder.build()
}
