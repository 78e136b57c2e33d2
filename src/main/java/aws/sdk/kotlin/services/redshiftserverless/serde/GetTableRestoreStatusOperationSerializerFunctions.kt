/*
 * Builds the JSON request body for a table restore status lookup. A one-field descriptor is
 * declared, and the request's restore request id is written under the key tableRestoreRequestId.
 * The finished bytes are then returned.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.GetTableRestoreStatusRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGetTableRestoreStatusOperationBody(context: ExecutionContext, input: GetTableRestoreStatusRequest): ByteArray {
    val serializer = JsonSerializer()
    val TABLERESTOREREQUESTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tableRestoreRequestId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TABLERESTOREREQUESTID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null id writes no key, so the struct is emitted with no fields instead of a null
        // value.
        input.tableRestoreRequestId?.let { field(TABLERESTOREREQUESTID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
