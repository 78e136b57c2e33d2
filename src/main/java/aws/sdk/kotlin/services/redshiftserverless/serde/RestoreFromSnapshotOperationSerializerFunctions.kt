/*
 * Encodes a RestoreFromSnapshotRequest as a JSON object of up to five string keys, one for each
 * request member.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.RestoreFromSnapshotRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON request body for RestoreFromSnapshot. Null members are omitted.
 */
internal fun serializeRestoreFromSnapshotOperationBody(context: ExecutionContext, input: RestoreFromSnapshotRequest): ByteArray {
    // The serializer is local to this call, so each request gets its own buffer.
    val serializer = JsonSerializer()
    val NAMESPACENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("namespaceName"))
    val OWNERACCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ownerAccount"))
    val SNAPSHOTARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("snapshotArn"))
    val SNAPSHOTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("snapshotName"))
    val WORKGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workgroupName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAMESPACENAME_DESCRIPTOR)
        field(OWNERACCOUNT_DESCRIPTOR)
        field(SNAPSHOTARN_DESCRIPTOR)
        field(SNAPSHOTNAME_DESCRIPTOR)
        field(WORKGROUPNAME_DESCRIPTOR)
    }

    // Keys are written in the order of these calls; with only namespaceName = "ns" and
    // snapshotName = "snap" set, the body is {"namespaceName":"ns","snapshotName":"snap"}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // An empty string is not null, so it is written as "" rather than omitted.
        input.namespaceName?.let { field(NAMESPACENAME_DESCRIPTOR, it) }
        input.ownerAccount?.let { field(OWNERACCOUNT_DESCRIPTOR, it) }
        input.snapshotArn?.let { field(SNAPSHOTARN_DESCRIPTOR, it) }
        input.snapshotName?.let { field(SNAPSHOTNAME_DESCRIPTOR, it) }
        input.workgroupName?.let { field(WORKGROUPNAME_DESCRIPTOR, it) }
    }
    // With every member null the result is the empty object {}.
    return serializer.toByteArray()
}
