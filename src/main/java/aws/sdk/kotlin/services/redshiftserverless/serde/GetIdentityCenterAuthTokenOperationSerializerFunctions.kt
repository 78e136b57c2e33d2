/*
 * Encodes a GetIdentityCenterAuthTokenRequest as a JSON object whose only possible key is
 * workgroupNames, a list of strings.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.GetIdentityCenterAuthTokenRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON request body for GetIdentityCenterAuthToken. A null workgroupNames is omitted.
 */
internal fun serializeGetIdentityCenterAuthTokenOperationBody(context: ExecutionContext, input: GetIdentityCenterAuthTokenRequest): ByteArray {
    val serializer = JsonSerializer()
    val WORKGROUPNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("workgroupNames"))
    // The JsonSerialName in the descriptor sets the exact key that is written, so renaming the
    // Kotlin property does not change the wire format.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(WORKGROUPNAMES_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        val workgroupNames = input.workgroupNames
        // A null list is left out, but an empty list is still written as [].
        if (workgroupNames != null) {
            // Items are written in list order, one JSON string each; for example workgroupNames =
            // ["wg-a", "wg-b"] yields {"workgroupNames":["wg-a","wg-b"]}.
            listField(WORKGROUPNAMES_DESCRIPTOR) {
                for (workgroupNamesItem in workgroupNames) {
                    serializeString(workgroupNamesItem)
                }
            }
        }
    }

    // The bytes are taken after serializeStruct has closed the object.
    return serializer.toByteArray()
}
