/*
 * Turns a CreateNamespaceRequest into an HTTP POST whose body is a JSON object. The class builds
 * the request shell and then calls the body function. That function declares one field descriptor
 * per JSON member and groups them into an object descriptor. It then writes only the members whose
 * input value is non-null and returns the encoded bytes.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.CreateNamespaceRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

/**
 * Descriptors are built anew on each call, and the context parameter is not read here. Each
 * JsonSerialName string is the key written to the wire, so changing one changes the shape of the
 * request the service receives.
 */
internal fun serializeCreateNamespaceOperationBody(context: ExecutionContext, input: CreateNamespaceRequest): ByteArray {
    val serializer = JsonSerializer()
    val ADMINPASSWORDSECRETKMSKEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("adminPasswordSecretKmsKeyId"))
    val ADMINUSERPASSWORD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("adminUserPassword"))
    val ADMINUSERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("adminUsername"))
    val DBNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dbName"))
    val DEFAULTIAMROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("defaultIamRoleArn"))
    val IAMROLES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("iamRoles"))
    val KMSKEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kmsKeyId"))
    val LOGEXPORTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("logExports"))
    val MANAGEADMINPASSWORD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("manageAdminPassword"))
    val NAMESPACENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("namespaceName"))
    val REDSHIFTIDCAPPLICATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("redshiftIdcApplicationArn"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
    // The object descriptor lists the same twelve field descriptors that serializeStruct writes
    // below, so a field written there should also be registered here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADMINPASSWORDSECRETKMSKEYID_DESCRIPTOR)
        field(ADMINUSERPASSWORD_DESCRIPTOR)
        field(ADMINUSERNAME_DESCRIPTOR)
        field(DBNAME_DESCRIPTOR)
        field(DEFAULTIAMROLEARN_DESCRIPTOR)
        field(IAMROLES_DESCRIPTOR)
        field(KMSKEYID_DESCRIPTOR)
        field(LOGEXPORTS_DESCRIPTOR)
        field(MANAGEADMINPASSWORD_DESCRIPTOR)
        field(NAMESPACENAME_DESCRIPTOR)
        field(REDSHIFTIDCAPPLICATIONARN_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    // Null members are skipped rather than written as JSON null, so a request with only
    // namespaceName set yields an object holding just that one key.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.adminPasswordSecretKmsKeyId?.let { field(ADMINPASSWORDSECRETKMSKEYID_DESCRIPTOR, it) }
        input.adminUserPassword?.let { field(ADMINUSERPASSWORD_DESCRIPTOR, it) }
        input.adminUsername?.let { field(ADMINUSERNAME_DESCRIPTOR, it) }
        input.dbName?.let { field(DBNAME_DESCRIPTOR, it) }
        input.defaultIamRoleArn?.let { field(DEFAULTIAMROLEARN_DESCRIPTOR, it) }
        // The lists are checked for null explicitly, so an empty but non-null list still writes
        // its key with an empty array.
        if (input.iamRoles != null) {
            listField(IAMROLES_DESCRIPTOR) {
                for (el0 in input.iamRoles) {
                    serializeString(el0)
                }
            }
        }
        input.kmsKeyId?.let { field(KMSKEYID_DESCRIPTOR, it) }
        if (input.logExports != null) {
            listField(LOGEXPORTS_DESCRIPTOR) {
                for (el0 in input.logExports) {
                    // Each log export entry is written as its value string rather than as the enum
                    // object itself.
                    serializeString(el0.value)
                }
            }
        }
        input.manageAdminPassword?.let { field(MANAGEADMINPASSWORD_DESCRIPTOR, it) }
        input.namespaceName?.let { field(NAMESPACENAME_DESCRIPTOR, it) }
        input.redshiftIdcApplicationArn?.let { field(REDSHIFTIDCAPPLICATIONARN_DESCRIPTOR, it) }
        if (input.tags != null) {
            listField(TAGS_DESCRIPTOR) {
                for (el0 in input.tags) {
                    // Each tag is passed to serializeTagDocument through asSdkSerializable, so the
                    // JSON shape of a single tag is decided in that function.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeTagDocument))
                }
            }
        }
    }

    // The bytes are read only after serializeStruct has finished writing the object.
    return serializer.toByteArray()
}

class CreateNamespaceOperationSerializer : HttpSerializer.NonStreaming<CreateNamespaceRequest> {
    override fun serialize(context: ExecutionContext, input: CreateNamespaceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // The request always posts to the root path, and the JSON body alone carries the input
        // fields.
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        builder.body = HttpBody.fromBytes(serializeCreateNamespaceOperationBody(context, input))
        // setMissing keeps any Content-Type already set on the builder, and the header is added
        // only when the body is not Empty.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
