/*
 * Encodes a CreateSnapshotRequest as a JSON request body. Field descriptors pair each property
 * with its JSON key and kind, the object descriptor groups them, and serializeStruct writes only
 * the non-null properties into one object before the buffered bytes are returned.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.CreateSnapshotRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateSnapshotOperationBody(context: ExecutionContext, input: CreateSnapshotRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on every call, and these JSON names are the exact keys that
    // appear in the body.
    val NAMESPACENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("namespaceName"))
        val RETENTIONPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("retentionPeriod"))
        val SNAPSHOTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("snapshotName"))
        val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
        
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(NAMESPACENAME_DESCRIPTOR)
        field(RETENTIONPERIOD_DESCRIPTOR)
        field(SNAPSHOTNAME_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
}
    
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are skipped outright, so an unset field is absent from the JSON rather
        // than written as null, and an all-null request yields an empty object.
        input.namespaceName?.let { field(NAMESPACENAME_DESCRIPTOR, it) }
    input.retentionPeriod?.let { field(RETENTIONPERIOD_DESCRIPTOR, it) }
    input.snapshotName?.let { field(SNAPSHOTNAME_DESCRIPTOR, it) }
    input.tags?.let { 
            // Each tag element is handed to serializeTagDocument through asSdkSerializable, in
            // list order.
            listField(TAGS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeTagDocument))
                }
            }
        }
}
    // The bytes are read only after the serializeStruct block has finished writing the object.
    return serializer.toByteArray()
}
