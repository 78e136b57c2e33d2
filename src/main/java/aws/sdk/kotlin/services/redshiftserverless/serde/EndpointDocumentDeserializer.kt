/*
 * Reads one Endpoint JSON object with address, port and a vpcEndpoints array from a deserializer
 * the caller passes in, and returns the built Endpoint. Unknown keys are skipped, and keys that
 * are absent are never assigned by the loop.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.Endpoint
import aws.sdk.kotlin.services.redshiftserverless.model.VpcEndpoint
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one Endpoint JSON object. Each vpcEndpoints element is read by
 * deserializeVpcEndpointDocument on the same deserializer.
 */
internal fun deserializeEndpointDocument(deserializer: Deserializer): Endpoint {
    val builder = Endpoint.Builder()
    val ADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("address"))
    val PORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("port"))
    val VPCENDPOINTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("vpcEndpoints"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDRESS_DESCRIPTOR)
        field(PORT_DESCRIPTOR)
        field(VPCENDPOINTS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index from findNextFieldIndex marks the end of the object and is the only way
            // out of the loop.
            when (findNextFieldIndex()) {
                ADDRESS_DESCRIPTOR.index -> builder.address = deserializeString()
                PORT_DESCRIPTOR.index -> builder.port = deserializeInt()
                // A fresh list is made each time this key appears, so the last vpcEndpoints array
                // wins. [] gives an empty list rather than leaving the field unset.
                VPCENDPOINTS_DESCRIPTOR.index -> builder.vpcEndpoints = deserializer.deserializeList(VPCENDPOINTS_DESCRIPTOR) {
                    val col0 = mutableListOf<VpcEndpoint>()
                    while (hasNextElement()) {
                        // A null element fails the parse instead of being dropped.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'vpcEndpoints'.")
                        // For [{...}, null], the first element is added and the second throws, so
                        // the whole Endpoint parse fails.
                        val el0 = deserializeVpcEndpointDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // A body holding only address still reaches this point, with port and vpcEndpoints never
    // assigned by the loop.
    builder.correctErrors()
    return builder.build()
}
