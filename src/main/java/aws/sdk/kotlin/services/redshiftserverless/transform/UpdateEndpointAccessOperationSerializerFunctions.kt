/*
 * Encodes an endpoint-access update request as a JSON object with at most two keys, endpointName
 * and vpcSecurityGroupIds. Field descriptors tie each model property to its JSON key, and the
 * object descriptor groups them for serializeStruct. The finished bytes become the HTTP request
 * body.
 */
package aws.sdk.kotlin.services.redshiftserverless.transform

import aws.sdk.kotlin.services.redshiftserverless.model.UpdateEndpointAccessRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUpdateEndpointAccessOperationBody(context: ExecutionContext, input: UpdateEndpointAccessRequest): ByteArray {
    val serializer = JsonSerializer()
    val ENDPOINTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("endpointName"))
    val VPCSECURITYGROUPIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("vpcSecurityGroupIds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDPOINTNAME_DESCRIPTOR)
        field(VPCSECURITYGROUPIDS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null endpointName is left out of the object entirely rather than written as JSON null.
        input.endpointName?.let { field(ENDPOINTNAME_DESCRIPTOR, it) }
        // A null list is also omitted, but an empty list is still written as []; for example, name
        // ep1 with groups sg-1 and sg-2 gives
        // {"endpointName":"ep1","vpcSecurityGroupIds":["sg-1","sg-2"]}.
        if (input.vpcSecurityGroupIds != null) {
            listField(VPCSECURITYGROUPIDS_DESCRIPTOR) {
                for (el0 in input.vpcSecurityGroupIds) {
                    serializeString(el0)
                }
            }
        }
    }

    return serializer.toByteArray()
}
