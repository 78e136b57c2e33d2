/*
 * Turns a RestoreTableFromSnapshotRequest into the bytes of a JSON request body. Each field
 * descriptor pairs one request property with its JSON key and value kind, and the object
 * descriptor groups them for the serializer. serializeStruct then opens an object, writes a member
 * for each non-null property in the order of the calls, and closes it before the bytes are taken.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.RestoreTableFromSnapshotRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * The descriptors are locals, so each call builds its own and nothing is shared between calls. For
 * example, a request with only newTableName "t1" and snapshotName "s1" set gives an object holding
 * just the newTableName and snapshotName keys.
 */
internal fun serializeRestoreTableFromSnapshotOperationBody(context: ExecutionContext, input: RestoreTableFromSnapshotRequest): ByteArray {
    val serializer = JsonSerializer()
    // The JsonSerialName string is the key written on the wire, and the SerialKind tells the
    // serializer how to encode the value: Boolean for this one flag and String for the other nine.
    val ACTIVATECASESENSITIVEIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("activateCaseSensitiveIdentifier"))
    val NAMESPACENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("namespaceName"))
    val NEWTABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("newTableName"))
    val SNAPSHOTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("snapshotName"))
    val SOURCEDATABASENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceDatabaseName"))
    val SOURCESCHEMANAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceSchemaName"))
    val SOURCETABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceTableName"))
    val TARGETDATABASENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("targetDatabaseName"))
    val TARGETSCHEMANAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("targetSchemaName"))
    val WORKGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workgroupName"))
    // This groups the field descriptors into the object description that serializeStruct uses to
    // open and close the JSON object around the fields.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTIVATECASESENSITIVEIDENTIFIER_DESCRIPTOR)
        field(NAMESPACENAME_DESCRIPTOR)
        field(NEWTABLENAME_DESCRIPTOR)
        field(SNAPSHOTNAME_DESCRIPTOR)
        field(SOURCEDATABASENAME_DESCRIPTOR)
        field(SOURCESCHEMANAME_DESCRIPTOR)
        field(SOURCETABLENAME_DESCRIPTOR)
        field(TARGETDATABASENAME_DESCRIPTOR)
        field(TARGETSCHEMANAME_DESCRIPTOR)
        field(WORKGROUPNAME_DESCRIPTOR)
    }

    // Only fields that are set are written to the JSON body
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property is passed over by ?.let, so it gives no key at all rather than a JSON
        // null. The order of these lines sets the order of keys in the output.
        input.activateCaseSensitiveIdentifier?.let { field(ACTIVATECASESENSITIVEIDENTIFIER_DESCRIPTOR, it) }
        input.namespaceName?.let { field(NAMESPACENAME_DESCRIPTOR, it) }
        input.newTableName?.let { field(NEWTABLENAME_DESCRIPTOR, it) }
        input.snapshotName?.let { field(SNAPSHOTNAME_DESCRIPTOR, it) }
        input.sourceDatabaseName?.let { field(SOURCEDATABASENAME_DESCRIPTOR, it) }
        input.sourceSchemaName?.let { field(SOURCESCHEMANAME_DESCRIPTOR, it) }
        input.sourceTableName?.let { field(SOURCETABLENAME_DESCRIPTOR, it) }
        input.targetDatabaseName?.let { field(TARGETDATABASENAME_DESCRIPTOR, it) }
        input.targetSchemaName?.let { field(TARGETSCHEMANAME_DESCRIPTOR, it) }
        input.workgroupName?.let { field(WORKGROUPNAME_DESCRIPTOR, it) }
    }
    // This runs only after serializeStruct has closed the object, so the bytes hold one complete
    // JSON object.
    return serializer.toByteArray()
}
