/*
 * Encodes a ConvertRecoveryPointToSnapshotRequest as a JSON object with up to four keys:
 * recoveryPointId, retentionPeriod, snapshotName and tags. Field descriptors set the JSON keys and
 * kinds, serializeStruct writes the object, and the finished bytes are returned.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.ConvertRecoveryPointToSnapshotRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON request body for ConvertRecoveryPointToSnapshot. Null members are omitted.
 */
internal fun serializeConvertRecoveryPointToSnapshotOperationBody(context: ExecutionContext, input: ConvertRecoveryPointToSnapshotRequest): ByteArray {
    val serializer = JsonSerializer()
    // Descriptors are created on each call. The JsonSerialName on each sets the exact key written,
    // so renaming one changes the wire format.
    val RECOVERYPOINTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("recoveryPointId"))
    val RETENTIONPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("retentionPeriod"))
    val SNAPSHOTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("snapshotName"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RECOVERYPOINTID_DESCRIPTOR)
        field(RETENTIONPERIOD_DESCRIPTOR)
        field(SNAPSHOTNAME_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    // Fields are written in the order of these blocks. For example, an input with only
    // snapshotName set yields an object with that single key.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        val recoveryPointId = input.recoveryPointId
        if (recoveryPointId != null) {
            field(RECOVERYPOINTID_DESCRIPTOR, recoveryPointId)
        }

        val retentionPeriod = input.retentionPeriod
        if (retentionPeriod != null) {
            // retentionPeriod uses the Integer kind, so it is written as a JSON number, not a
            // string.
            field(RETENTIONPERIOD_DESCRIPTOR, retentionPeriod)
        }

        val snapshotName = input.snapshotName
        if (snapshotName != null) {
            field(SNAPSHOTNAME_DESCRIPTOR, snapshotName)
        }

        val tags = input.tags
        // A null list is left out, but an empty list is still written as [].
        if (tags != null) {
            listField(TAGS_DESCRIPTOR) {
                for (el0 in tags) {
                    // Each tag is written by serializeTagDocument, wrapped through
                    // asSdkSerializable, in the input list's order.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeTagDocument))
                }
            }
        }
    }

    return serializer.toByteArray()
}
