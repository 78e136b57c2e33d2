/*
 * Holds the payload-level halves of handling a namespace-update response. One half maps an error
 * body to a typed exception and throws it. The other half reads the namespace object from a
 * success body into the response builder. Both work on the raw payload bytes that
 * UpdateNamespaceOperationDeserializer passes in.
 */
package aws.sdk.kotlin.services.redshiftserverless.transform

import aws.sdk.kotlin.services.redshiftserverless.model.RedshiftServerlessException
import aws.sdk.kotlin.services.redshiftserverless.model.UpdateNamespaceResponse
import aws.sdk.kotlin.services.redshiftserverless.serde.ConflictExceptionDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.InternalServerExceptionDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.ResourceNotFoundExceptionDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.ValidationExceptionDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.deserializeNamespaceDocument
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwUpdateNamespaceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is wrapped back into the response, so the error deserializers below read these
    // same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error body cannot be parsed into a code and message, a generic
    // RedshiftServerlessException is thrown instead. It wraps the parse failure and carries
    // response metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val ex = RedshiftServerlessException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(ex, wrappedResponse, null)
        throw ex
    }

    // The parsed code picks the exception type. For example, ConflictException goes to
    // ConflictExceptionDeserializer, which rereads the same payload. Any unlisted or missing code
    // falls back to a generic exception that carries only the parsed message.
    val exception = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> RedshiftServerlessException(errorDetails.message)
    }

    // Metadata is attached after the exception is chosen, so every branch above is thrown with
    // both the response and the parsed error details.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeUpdateNamespaceOperationBody(builder: UpdateNamespaceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("namespace"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAMESPACE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the object, which stops the loop. Unknown
        // keys are skipped so that extra fields do not fail parsing. The namespace value is
        // decoded in place through the same deserializer, and if the key repeats, the last value
        // wins.
        loop@while (true) {
            when (findNextFieldIndex()) {
                NAMESPACE_DESCRIPTOR.index -> builder.namespace = deserializeNamespaceDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
