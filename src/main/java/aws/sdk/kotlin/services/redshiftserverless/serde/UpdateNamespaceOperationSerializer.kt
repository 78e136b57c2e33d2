/*
 * Builds the HTTP request for UpdateNamespace: a POST to the root path whose JSON body carries
 * only the members the caller set. The serializer class fixes method, path and Content-Type, then
 * calls serializeUpdateNamespaceOperationBody. That function writes scalar members with field()
 * and the two list members with listField(). Leaving a member null keeps it out of the body, and
 * updateNamespace in NamespaceAndSnapshotOperationsTest checks that dbName stays "dev" when it is
 * not sent.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.UpdateNamespaceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class UpdateNamespaceOperationSerializer : HttpSerializer.NonStreaming<UpdateNamespaceRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateNamespaceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        builder.body = HttpBody.fromBytes(serializeUpdateNamespaceOperationBody(context, input))
        // The JSON content type is added only when no Content-Type is already on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeUpdateNamespaceOperationBody(context: ExecutionContext, input: UpdateNamespaceRequest): ByteArray {
    val serializer = JsonSerializer()
    val ADMINUSERPASSWORD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("adminUserPassword"))
    val ADMINUSERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("adminUsername"))
    val DEFAULTIAMROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("defaultIamRoleArn"))
    // iamRoles and logExports are declared as lists, and their elements are written one at a time
    // inside listField below.
    val IAMROLES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("iamRoles"))
    val KMSKEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kmsKeyId"))
    val LOGEXPORTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("logExports"))
    val NAMESPACENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("namespaceName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADMINUSERPASSWORD_DESCRIPTOR)
        field(ADMINUSERNAME_DESCRIPTOR)
        field(DEFAULTIAMROLEARN_DESCRIPTOR)
        field(IAMROLES_DESCRIPTOR)
        field(KMSKEYID_DESCRIPTOR)
        field(LOGEXPORTS_DESCRIPTOR)
        field(NAMESPACENAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out of the body rather than sent as JSON null.
        input.adminUserPassword?.let { field(ADMINUSERPASSWORD_DESCRIPTOR, it) }
        input.adminUsername?.let { field(ADMINUSERNAME_DESCRIPTOR, it) }
        input.defaultIamRoleArn?.let { field(DEFAULTIAMROLEARN_DESCRIPTOR, it) }
        // This checks for null, not for emptiness: an empty list is sent as [], which differs from
        // leaving the member out.
        if (input.iamRoles != null) {
            listField(IAMROLES_DESCRIPTOR) {
                // Elements keep their list order, so two role ARNs go out in the order the caller
                // listed them.
                for (el0 in input.iamRoles) {
                    serializeString(el0)
                }
            }
        }
        input.kmsKeyId?.let { field(KMSKEYID_DESCRIPTOR, it) }
        if (input.logExports != null) {
            listField(LOGEXPORTS_DESCRIPTOR) {
                for (el0 in input.logExports) {
                    // Each LogExport is written as its value string, not as the Kotlin constant
                    // name such as UserLog.
                    serializeString(el0.value)
                }
            }
        }
        input.namespaceName?.let { field(NAMESPACENAME_DESCRIPTOR, it) }
    }

    // Returns the finished JSON object, which serialize wraps with HttpBody.fromBytes.
    return serializer.toByteArray()
}
