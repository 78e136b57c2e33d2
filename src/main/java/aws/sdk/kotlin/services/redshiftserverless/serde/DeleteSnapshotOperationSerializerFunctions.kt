/*
 * Encodes a DeleteSnapshotRequest as a JSON object whose only possible field is snapshotName.
 */
@file:JvmName("DeleteSnapshotOperationSerializerKt")

package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.DeleteSnapshotRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeDeleteSnapshotOperationBody(context: ExecutionContext, input: DeleteSnapshotRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are local and rebuilt per call, and JsonSerialName supplies the key written
    // to the body.
    val SNAPSHOTNAME_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.String, JsonSerialName("snapshotName"))
    val OBJ_DESCRIPTOR =
        SdkObjectDescriptor.build {
            field(SNAPSHOTNAME_DESCRIPTOR)
        }
    // The object is always written, so a null snapshotName gives {}, while a name of "s1" gives
    // {"snapshotName":"s1"}.
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        input.snapshotName?.let { field(SNAPSHOTNAME_DESCRIPTOR, it) }
    }
    .endStruct()
    return serializer.toByteArray()
}
