/*
 * Reads one JSON object into a NetworkInterface model by mapping each of five string keys to the
 * matching property of a NetworkInterface.Builder, then building it. Keys are matched in any order
 * through the registered descriptors, unknown keys are skipped, and the loop stops when the object
 * ends.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.NetworkInterface
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeNetworkInterfaceDocument(deserializer: Deserializer): NetworkInterface {
    val builder = NetworkInterface.Builder()
    val availabilityZoneDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("availabilityZone"))
    val ipv6AddressDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ipv6Address"))
    val networkInterfaceIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("networkInterfaceId"))
    val privateIpAddressDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("privateIpAddress"))
    val subnetIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("subnetId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(availabilityZoneDescriptor)
        field(ipv6AddressDescriptor)
        field(networkInterfaceIdDescriptor)
        field(privateIpAddressDescriptor)
        field(subnetIdDescriptor)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Every matched key is read as a plain string. A repeated key keeps its last value,
            // and an absent key leaves the property unset.
            when (findNextFieldIndex()) {
                availabilityZoneDescriptor.index -> builder.availabilityZone = deserializeString()

                ipv6AddressDescriptor.index -> builder.ipv6Address = deserializeString()

                networkInterfaceIdDescriptor.index -> builder.networkInterfaceId = deserializeString()

                privateIpAddressDescriptor.index -> builder.privateIpAddress = deserializeString()

                subnetIdDescriptor.index -> builder.subnetId = deserializeString()

                // Null marks the end of the object. Any other unmatched index, such as one for an
                // unregistered key like "foo", has its value skipped so parsing can go on past it.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // This is called only after the loop ends, so it acts on the fully populated builder.
    builder.correctErrors()
    return builder.build()
}
