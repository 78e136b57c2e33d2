/*
 * Encodes a DeleteSnapshotCopyConfigurationRequest into JSON bytes, using a one-field descriptor
 * that maps snapshotCopyConfigurationId to its wire name.
 */
@file:JvmName("DeleteSnapshotCopyConfigurationOperationSerializerKt")

package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.DeleteSnapshotCopyConfigurationRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeDeleteSnapshotCopyConfigurationOperationBody(
    context: ExecutionContext,
    input: DeleteSnapshotCopyConfigurationRequest,
): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on every call, and the field must be registered in
    // OBJ_DESCRIPTOR before beginStruct uses it.
    val SNAPSHOTCOPYCONFIGURATIONID_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.String, JsonSerialName("snapshotCopyConfigurationId"))
    val OBJ_DESCRIPTOR =
        SdkObjectDescriptor.build {
            field(SNAPSHOTCOPYCONFIGURATIONID_DESCRIPTOR)
        }
    // The struct is always opened and closed, so a null id still gives an empty object, {}, while
    // an id of "abc" gives {"snapshotCopyConfigurationId":"abc"}.
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        input.snapshotCopyConfigurationId?.let { field(SNAPSHOTCOPYCONFIGURATIONID_DESCRIPTOR, it) }
    }
    .endStruct()
    return serializer.toByteArray()
}
