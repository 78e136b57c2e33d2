/*
 * Encodes a GetWorkgroupRequest as a JSON object with at most one key, workgroupName, taken from
 * the request.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.GetWorkgroupRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON request body for GetWorkgroup.
 */
internal fun serializeGetWorkgroupOperationBody(context: ExecutionContext, input: GetWorkgroupRequest): ByteArray {
    val serializer = JsonSerializer()
    val WORKGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workgroupName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(WORKGROUPNAME_DESCRIPTOR)
    }

    // For workgroupName = "wg1" the body is {"workgroupName":"wg1"}; with it null the object
    // closes empty as {}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null workgroupName is omitted rather than written as null.
        input.workgroupName?.let { field(WORKGROUPNAME_DESCRIPTOR, it) }
    }
    // toByteArray is read after the struct block returns, when the closing brace has been written.
    return serializer.toByteArray()
}
