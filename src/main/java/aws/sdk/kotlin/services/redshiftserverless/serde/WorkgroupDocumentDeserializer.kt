/*
 * Reads one JSON object describing a Redshift Serverless workgroup from a Deserializer and returns
 * a Workgroup model. It creates one field descriptor per expected JSON key and registers all of
 * them in an object descriptor. It then walks the object with findNextFieldIndex and sends each
 * key to a typed read that sets the matching builder property. Nested objects and ConfigParameter
 * list elements go to their own document deserializers, which read from the same deserializer at
 * its current position. Keys with no descriptor are skipped, and once the object ends the builder
 * is passed through correctErrors and then built.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.ConfigParameter
import aws.sdk.kotlin.services.redshiftserverless.model.Workgroup
import aws.sdk.kotlin.services.redshiftserverless.model.WorkgroupStatus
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
 * Keys missing from the input leave their builder property unassigned by this function, and keys
 * may arrive in any order because each one is matched by index and not by position. If a key
 * appears twice, the later value overwrites the earlier one.
 */
fun deserializeWorkgroupDocument(deserializer: Deserializer): Workgroup {
    val builder = Workgroup.Builder()
    // These descriptors are local values, created again on every call. Each one pairs a SerialKind
    // with the JSON key that is compared against the input's property names.
    val BASECAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("baseCapacity"))
    val CONFIGPARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("configParameters"))
    val CREATIONDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationDate"))
    val CROSSACCOUNTVPCS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("crossAccountVpcs"))
    val CUSTOMDOMAINCERTIFICATEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("customDomainCertificateArn"))
    val CUSTOMDOMAINCERTIFICATEEXPIRYTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("customDomainCertificateExpiryTime"))
    val CUSTOMDOMAINNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("customDomainName"))
    val ENDPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("endpoint"))
    val ENHANCEDVPCROUTING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enhancedVpcRouting"))
    val EXTRACOMPUTEFORAUTOMATICOPTIMIZATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("extraComputeForAutomaticOptimization"))
    val IPADDRESSTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ipAddressType"))
    val MAXCAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxCapacity"))
    val NAMESPACENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("namespaceName"))
    val PATCHVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("patchVersion"))
    val PENDINGTRACKNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("pendingTrackName"))
    val PORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("port"))
    val PRICEPERFORMANCETARGET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("pricePerformanceTarget"))
    val PUBLICLYACCESSIBLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("publiclyAccessible"))
    val SECURITYGROUPIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("securityGroupIds"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val SUBNETIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("subnetIds"))
    val TRACKNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("trackName"))
    val WORKGROUPARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workgroupArn"))
    val WORKGROUPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workgroupId"))
    val WORKGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workgroupName"))
    val WORKGROUPVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workgroupVersion"))
    // Each field call gives its descriptor an index equal to its registration order, and the when
    // below matches on that index. For example, baseCapacity gets 0, configParameters gets 1 and
    // port gets 15. A descriptor that is created but never registered here would never be matched.
    val descriptorBuilder = SdkObjectDescriptor.Builder()
    descriptorBuilder.field(BASECAPACITY_DESCRIPTOR)
    descriptorBuilder.field(CONFIGPARAMETERS_DESCRIPTOR)
    descriptorBuilder.field(CREATIONDATE_DESCRIPTOR)
    descriptorBuilder.field(CROSSACCOUNTVPCS_DESCRIPTOR)
    descriptorBuilder.field(CUSTOMDOMAINCERTIFICATEARN_DESCRIPTOR)
    descriptorBuilder.field(CUSTOMDOMAINCERTIFICATEEXPIRYTIME_DESCRIPTOR)
    descriptorBuilder.field(CUSTOMDOMAINNAME_DESCRIPTOR)
    descriptorBuilder.field(ENDPOINT_DESCRIPTOR)
    descriptorBuilder.field(ENHANCEDVPCROUTING_DESCRIPTOR)
    descriptorBuilder.field(EXTRACOMPUTEFORAUTOMATICOPTIMIZATION_DESCRIPTOR)
    descriptorBuilder.field(IPADDRESSTYPE_DESCRIPTOR)
    descriptorBuilder.field(MAXCAPACITY_DESCRIPTOR)
    descriptorBuilder.field(NAMESPACENAME_DESCRIPTOR)
    descriptorBuilder.field(PATCHVERSION_DESCRIPTOR)
    descriptorBuilder.field(PENDINGTRACKNAME_DESCRIPTOR)
    descriptorBuilder.field(PORT_DESCRIPTOR)
    descriptorBuilder.field(PRICEPERFORMANCETARGET_DESCRIPTOR)
    descriptorBuilder.field(PUBLICLYACCESSIBLE_DESCRIPTOR)
    descriptorBuilder.field(SECURITYGROUPIDS_DESCRIPTOR)
    descriptorBuilder.field(STATUS_DESCRIPTOR)
    descriptorBuilder.field(SUBNETIDS_DESCRIPTOR)
    descriptorBuilder.field(TRACKNAME_DESCRIPTOR)
    descriptorBuilder.field(WORKGROUPARN_DESCRIPTOR)
    descriptorBuilder.field(WORKGROUPID_DESCRIPTOR)
    descriptorBuilder.field(WORKGROUPNAME_DESCRIPTOR)
    descriptorBuilder.field(WORKGROUPVERSION_DESCRIPTOR)
    val OBJ_DESCRIPTOR = descriptorBuilder.build()
    // deserializeStruct opens the object and runs the block with a field iterator as receiver.
    // This is why findNextFieldIndex, deserializeInt and the other reads below need no qualifier.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The label lets the null branch leave the while loop itself, because a plain break inside
        // the when would not say which construct it ends.
        loop@while (true) {
            // This returns the registered index of the next key, so a "port" key yields 15 and the
            // loop assigns builder.port. It returns null once the closing brace of the object is
            // reached.
            when (findNextFieldIndex()) {
                BASECAPACITY_DESCRIPTOR.index -> builder.baseCapacity = deserializeInt()
                // An empty JSON array gives an empty list. A null element anywhere in the array
                // throws DeserializationException, which stops the whole workgroup parse rather
                // than dropping that one element.
                CONFIGPARAMETERS_DESCRIPTOR.index -> builder.configParameters = deserializer.deserializeList(CONFIGPARAMETERS_DESCRIPTOR) {
                    val col0 = mutableListOf<ConfigParameter>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'configParameters'.")
                        // Each element is a nested object. It is read by its own document
                        // deserializer using the shared deserializer, which leaves the cursor at
                        // the next element or at the end of the array.
                        val el0 = deserializeConfigParameterDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                // The timestamp is read as an ISO 8601 string, not as epoch seconds. A value in
                // another format goes to deserializeInstant as it stands.
                CREATIONDATE_DESCRIPTOR.index -> builder.creationDate = deserializeInstant(TimestampFormat.ISO_8601)
                // This follows the same element rule as configParameters. The items are plain
                // strings, and a null item throws instead of being skipped.
                CROSSACCOUNTVPCS_DESCRIPTOR.index -> builder.crossAccountVpcs = deserializer.deserializeList(CROSSACCOUNTVPCS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'crossAccountVpcs'.")
                        val el0 = deserializeString()
                        col0.add(el0)
                    }
                    col0
                }
                CUSTOMDOMAINCERTIFICATEARN_DESCRIPTOR.index -> builder.customDomainCertificateArn = deserializeString()
                // The certificate expiry time uses the same ISO 8601 string format as
                // creationDate.
                CUSTOMDOMAINCERTIFICATEEXPIRYTIME_DESCRIPTOR.index -> builder.customDomainCertificateExpiryTime = deserializeInstant(TimestampFormat.ISO_8601)
                CUSTOMDOMAINNAME_DESCRIPTOR.index -> builder.customDomainName = deserializeString()
                // The endpoint object is read by a separate deserializer, which consumes the whole
                // nested object before control returns to this loop.
                ENDPOINT_DESCRIPTOR.index -> builder.endpoint = deserializeEndpointDocument(deserializer)
                ENHANCEDVPCROUTING_DESCRIPTOR.index -> builder.enhancedVpcRouting = deserializeBoolean()
                EXTRACOMPUTEFORAUTOMATICOPTIMIZATION_DESCRIPTOR.index -> builder.extraComputeForAutomaticOptimization = deserializeBoolean()
                IPADDRESSTYPE_DESCRIPTOR.index -> builder.ipAddressType = deserializeString()
                MAXCAPACITY_DESCRIPTOR.index -> builder.maxCapacity = deserializeInt()
                NAMESPACENAME_DESCRIPTOR.index -> builder.namespaceName = deserializeString()
                PATCHVERSION_DESCRIPTOR.index -> builder.patchVersion = deserializeString()
                PENDINGTRACKNAME_DESCRIPTOR.index -> builder.pendingTrackName = deserializeString()
                PORT_DESCRIPTOR.index -> builder.port = deserializeInt()
                // The pricePerformanceTarget key is read by the PerformanceTarget document
                // deserializer, so the JSON name and the model type name differ.
                PRICEPERFORMANCETARGET_DESCRIPTOR.index -> builder.pricePerformanceTarget = deserializePerformanceTargetDocument(deserializer)
                PUBLICLYACCESSIBLE_DESCRIPTOR.index -> builder.publiclyAccessible = deserializeBoolean()
                // For security group IDs, a null entry throws, and an empty array gives an empty
                // list.
                SECURITYGROUPIDS_DESCRIPTOR.index -> builder.securityGroupIds = deserializer.deserializeList(SECURITYGROUPIDS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'securityGroupIds'.")
                        val el0 = deserializeString()
                        col0.add(el0)
                    }
                    col0
                }
                // The raw status string is read first and then converted to a WorkgroupStatus
                // through fromValue. This means any handling of unfamiliar status text depends on
                // that enum's fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { WorkgroupStatus.fromValue(it) }
                // Subnet IDs follow the same list rule as the other string lists: null entries
                // throw and empty arrays give empty lists.
                SUBNETIDS_DESCRIPTOR.index -> builder.subnetIds = deserializer.deserializeList(SUBNETIDS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'subnetIds'.")
                        val el0 = deserializeString()
                        col0.add(el0)
                    }
                    col0
                }
                TRACKNAME_DESCRIPTOR.index -> builder.trackName = deserializeString()
                WORKGROUPARN_DESCRIPTOR.index -> builder.workgroupArn = deserializeString()
                WORKGROUPID_DESCRIPTOR.index -> builder.workgroupId = deserializeString()
                WORKGROUPNAME_DESCRIPTOR.index -> builder.workgroupName = deserializeString()
                WORKGROUPVERSION_DESCRIPTOR.index -> builder.workgroupVersion = deserializeString()
                // When the index is null the object has ended and the loop exits. Any other index,
                // such as one for a key this function does not list, falls to the else branch.
                // That branch calls skipValue to consume the value, so the next findNextFieldIndex
                // starts at the following key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after every key has been consumed, so it sees the final set of
    // assigned properties just before build.
    builder.correctErrors()
    // The built Workgroup holds whatever the loop assigned, together with any adjustments made by
    // correctErrors.
    return builder.build()
}
