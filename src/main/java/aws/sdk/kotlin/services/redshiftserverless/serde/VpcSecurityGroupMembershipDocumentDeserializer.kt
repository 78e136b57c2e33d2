/*
 * Reads a security-group membership JSON object into a VpcSecurityGroupMembership model. It takes
 * the status and vpcSecurityGroupId strings and skips any other key.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.VpcSecurityGroupMembership
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeVpcSecurityGroupMembershipDocument(deserializer: Deserializer): VpcSecurityGroupMembership {
    val builder = VpcSecurityGroupMembership.Builder()
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val VPCSECURITYGROUPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vpcSecurityGroupId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
        field(VPCSECURITYGROUPID_DESCRIPTOR)
    }

    // Both fields are optional in the payload: a missing key leaves its builder property
    // unassigned, and a repeated key keeps the last value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()
                VPCSECURITYGROUPID_DESCRIPTOR.index -> builder.vpcSecurityGroupId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors is placed after the loop and before build, so it operates on the fully read
    // builder.
    builder.correctErrors()
    return builder.build()
}
