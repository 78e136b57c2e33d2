/*
 * Turns a CreateCustomDomainAssociationRequest into the JSON bytes of a request body. Three string
 * field descriptors name the JSON keys and are registered on one object descriptor. That
 * descriptor then drives a single serializeStruct pass over the input, and the serializer's
 * buffered bytes are returned.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.CreateCustomDomainAssociationRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateCustomDomainAssociationOperationBody(context: ExecutionContext, input: CreateCustomDomainAssociationRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor pairs a serial kind with the exact JSON key written on the wire, and the
    // object descriptor below registers all three so serializeStruct knows the struct's fields.
    val CUSTOMDOMAINCERTIFICATEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("customDomainCertificateArn"))
    val CUSTOMDOMAINNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("customDomainName"))
    val WORKGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workgroupName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CUSTOMDOMAINCERTIFICATEARN_DESCRIPTOR)
        field(CUSTOMDOMAINNAME_DESCRIPTOR)
        field(WORKGROUPNAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        val customDomainCertificateArn = input.customDomainCertificateArn
        // A null property is left out entirely rather than written as JSON null, so a request with
        // only workgroupName set yields just {"workgroupName":"..."}.
        if (customDomainCertificateArn != null) {
            field(CUSTOMDOMAINCERTIFICATEARN_DESCRIPTOR, customDomainCertificateArn)
        }

        val customDomainName = input.customDomainName
        if (customDomainName != null) {
            field(CUSTOMDOMAINNAME_DESCRIPTOR, customDomainName)
        }

        val workgroupName = input.workgroupName
        if (workgroupName != null) {
            field(WORKGROUPNAME_DESCRIPTOR, workgroupName)
        }
    }

    // The bytes are taken only after serializeStruct has returned, so the object has been closed.
    return serializer.toByteArray()
}
