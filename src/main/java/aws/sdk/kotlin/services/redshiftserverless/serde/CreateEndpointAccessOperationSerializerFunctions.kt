/*
 * Produces the JSON body for a CreateEndpointAccess request. Five descriptors give the JSON keys
 * and kinds, three strings and two lists, and are registered on one object descriptor. A single
 * serializeStruct pass then writes the input. Keys appear in the order the blocks below run, each
 * only when its property is non-null, and the bytes are returned after the object is closed.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.CreateEndpointAccessRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateEndpointAccessOperationBody(context: ExecutionContext, input: CreateEndpointAccessRequest): ByteArray {
    val serializer = JsonSerializer()
    val ENDPOINTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("endpointName"))
    val OWNERACCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ownerAccount"))
    // The List kind lets listField open a JSON array under this key, and each element is written
    // by serializeString.
    val SUBNETIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("subnetIds"))
    val VPCSECURITYGROUPIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("vpcSecurityGroupIds"))
    val WORKGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workgroupName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDPOINTNAME_DESCRIPTOR)
        field(OWNERACCOUNT_DESCRIPTOR)
        field(SUBNETIDS_DESCRIPTOR)
        field(VPCSECURITYGROUPIDS_DESCRIPTOR)
        field(WORKGROUPNAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        val endpointName = input.endpointName
        if (endpointName != null) {
            field(ENDPOINTNAME_DESCRIPTOR, endpointName)
        }

        val ownerAccount = input.ownerAccount
        if (ownerAccount != null) {
            field(OWNERACCOUNT_DESCRIPTOR, ownerAccount)
        }

        val subnetIds = input.subnetIds
        // A null list omits the key, but an empty non-null list still writes an empty array. For
        // example, subnetIds = listOf() gives "subnetIds":[], while null gives no key at all.
        if (subnetIds != null) {
            listField(SUBNETIDS_DESCRIPTOR) {
                // Items are written in the list's iteration order, duplicates included, so
                // ["a","b","a"] is written exactly as given.
                for (subnetIdsItem in subnetIds) {
                    serializeString(subnetIdsItem)
                }
            }
        }

        val vpcSecurityGroupIds = input.vpcSecurityGroupIds
        if (vpcSecurityGroupIds != null) {
            listField(VPCSECURITYGROUPIDS_DESCRIPTOR) {
                for (vpcSecurityGroupIdsItem in vpcSecurityGroupIds) {
                    serializeString(vpcSecurityGroupIdsItem)
                }
            }
        }

        val workgroupName = input.workgroupName
        // No property is checked for presence here, so a null value is simply left out of the
        // body.
        if (workgroupName != null) {
            field(WORKGROUPNAME_DESCRIPTOR, workgroupName)
        }
    }

    // The bytes are taken only after serializeStruct has returned, so the object has been closed.
    return serializer.toByteArray()
}
