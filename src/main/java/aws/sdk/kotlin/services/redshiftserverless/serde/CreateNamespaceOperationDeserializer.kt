/*
 * Turns the HTTP reply of the create-namespace call into either a CreateNamespaceResponse or a
 * thrown exception. deserialize checks the status first and sends a non-success reply to
 * throwCreateNamespaceError, which never returns. Only a success reply reaches
 * deserializeCreateNamespaceOperationBody, which sets the builder's namespace from the JSON body.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.CreateNamespaceResponse
import aws.sdk.kotlin.services.redshiftserverless.model.RedshiftServerlessException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class CreateNamespaceOperationDeserializer : HttpDeserializer.NonStreaming<CreateNamespaceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateNamespaceResponse {
        // throwCreateNamespaceError returns Nothing, so the lines below run only for success
        // statuses.
        if (!call.response.status.isSuccess()) throwCreateNamespaceError(context, call, payload)
        val builder = CreateNamespaceResponse.Builder()
        // A null payload leaves the builder untouched. correctErrors and build still run, so a
        // response comes back instead of an error.
        payload?.let { deserializeCreateNamespaceOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCreateNamespaceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // errorCall carries a response built with the already-read payload, so each specific error
    // deserializer sees the same bytes that are passed beside it.
    val response = call.response.withPayload(payload)
    val errorCall = call.copy(response = response)
    // deserialize as generic error to determine error code we need to dispatch on
    val errorDetails = try {
        // If the body cannot be read as a JSON error, a generic exception is thrown that wraps the
        // cause and has response metadata but no error details.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = RedshiftServerlessException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(err, errorCall.response, null)
        throw err
    }
    // Codes must match exactly. For example, "ConflictException" goes to
    // ConflictExceptionDeserializer, while an unlisted code such as "AccessDeniedException"
    // becomes a plain RedshiftServerlessException with the server's message.
    val parsedErr = when (errorDetails.code) {
        "TooManyTagsException" -> TooManyTagsExceptionDeserializer().deserialize(context, errorCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, errorCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, errorCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, errorCall, payload)
        else -> RedshiftServerlessException(errorDetails.message)
    }
    setAseErrorMetadata(parsedErr, response, errorDetails)
    throw parsedErr
}

internal fun deserializeCreateNamespaceOperationBody(builder: CreateNamespaceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("namespace"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAMESPACE_DESCRIPTOR)
    }
    // findNextFieldIndex gives the namespace index for that key, null at the end of the object,
    // and any other value for unknown keys. For {"namespace":{...},"other":1}, only namespace is
    // set.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                NAMESPACE_DESCRIPTOR.index -> builder.namespace = deserializeNamespaceDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
