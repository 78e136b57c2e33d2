/*
 * Reads one EndpointAccess JSON object from a deserializer the caller passes in and returns the
 * built object. Scalar keys map straight onto builder properties. vpcEndpoint goes to
 * deserializeVpcEndpointDocument, and the two arrays are read element by element into fresh lists.
 * Because the same deserializer is passed down to nested readers, reading continues from wherever
 * they leave it.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.EndpointAccess
import aws.sdk.kotlin.services.redshiftserverless.model.VpcSecurityGroupMembership
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one EndpointAccess JSON object. endpointCreateTime is read as an ISO 8601 string, and
 * endpointStatus is kept as the raw string.
 */
internal fun deserializeEndpointAccessDocument(deserializer: Deserializer): EndpointAccess {
    val builder = EndpointAccess.Builder()
    val ADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("address"))
    val ENDPOINTARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("endpointArn"))
    val ENDPOINTCREATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("endpointCreateTime"))
    val ENDPOINTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("endpointName"))
    val ENDPOINTSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("endpointStatus"))
    val PORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("port"))
    val SUBNETIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("subnetIds"))
    val VPCENDPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("vpcEndpoint"))
    val VPCSECURITYGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("vpcSecurityGroups"))
    val WORKGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workgroupName"))
    // These ten descriptors are the only keys recognized. findNextFieldIndex gives a different
    // value for any other key, which then goes to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDRESS_DESCRIPTOR)
        field(ENDPOINTARN_DESCRIPTOR)
        field(ENDPOINTCREATETIME_DESCRIPTOR)
        field(ENDPOINTNAME_DESCRIPTOR)
        field(ENDPOINTSTATUS_DESCRIPTOR)
        field(PORT_DESCRIPTOR)
        field(SUBNETIDS_DESCRIPTOR)
        field(VPCENDPOINT_DESCRIPTOR)
        field(VPCSECURITYGROUPS_DESCRIPTOR)
        field(WORKGROUPNAME_DESCRIPTOR)
    }

    // The loop runs until findNextFieldIndex returns null at the end of the object. A key that is
    // absent is simply never assigned here.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ADDRESS_DESCRIPTOR.index -> builder.address = deserializeString()
                ENDPOINTARN_DESCRIPTOR.index -> builder.endpointArn = deserializeString()
                ENDPOINTCREATETIME_DESCRIPTOR.index -> builder.endpointCreateTime = deserializeInstant(TimestampFormat.ISO_8601)
                ENDPOINTNAME_DESCRIPTOR.index -> builder.endpointName = deserializeString()
                ENDPOINTSTATUS_DESCRIPTOR.index -> builder.endpointStatus = deserializeString()
                PORT_DESCRIPTOR.index -> builder.port = deserializeInt()
                // A new list is made each time this key is seen, so a repeated subnetIds key
                // replaces the earlier list instead of adding to it. An empty array gives an empty
                // list.
                SUBNETIDS_DESCRIPTOR.index -> builder.subnetIds = deserializer.deserializeList(SUBNETIDS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // A null element fails the parse instead of being dropped.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'subnetIds'.")
                        // For ["a", null], "a" is added, then the null throws. The whole parse
                        // fails and no partial list is assigned.
                        val el0 = deserializeString()
                        col0.add(el0)
                    }
                    col0
                }
                VPCENDPOINT_DESCRIPTOR.index -> builder.vpcEndpoint = deserializeVpcEndpointDocument(deserializer)
                // Elements are whole VpcSecurityGroupMembership objects read on the shared
                // deserializer. A null element aborts the parse the same way as in subnetIds.
                VPCSECURITYGROUPS_DESCRIPTOR.index -> builder.vpcSecurityGroups = deserializer.deserializeList(VPCSECURITYGROUPS_DESCRIPTOR) {
                    val col0 = mutableListOf<VpcSecurityGroupMembership>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'vpcSecurityGroups'.")
                        val el0 = deserializeVpcSecurityGroupMembershipDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                WORKGROUPNAME_DESCRIPTOR.index -> builder.workgroupName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs on the builder as the loop left it, just before build.
    builder.correctErrors()
    return builder.build()
}
