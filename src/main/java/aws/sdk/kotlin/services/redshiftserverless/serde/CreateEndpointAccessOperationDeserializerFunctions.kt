/*
 * Handles the two body-level halves of a CreateEndpointAccess reply: mapping an error reply to a
 * typed exception, and reading a success body into the response builder. The error path first
 * reattaches the raw payload to a copied call, then parses the error code and message, picks an
 * exception by code and always throws. The success path walks the JSON object field by field and
 * fills only endpoint.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.CreateEndpointAccessResponse
import aws.sdk.kotlin.services.redshiftserverless.model.RedshiftServerlessException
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

internal fun throwCreateEndpointAccessError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The bytes are reattached to a copy of the response and of the call, and these copies, not
    // the original call, go to the exception deserializers and the metadata step.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // Reads the error code and message from the headers and the payload. Any parse failure
        // becomes a generic RedshiftServerlessException that carries the cause, with metadata set
        // but null error details.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (err: Exception) {
        // Re-wrap the exception and add generic information about this protocol
        val ex = RedshiftServerlessException("Failed to parse response as 'awsJson1_1' error", err)
        setAseErrorMetadata(ex, wrappedCall.response, null)
        throw ex
    }
    // Codes are matched as exact strings. An unlisted code falls through to a generic exception
    // built from the parsed message.
    var ex = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> RedshiftServerlessException(errorDetails.message)
    }
    // Metadata is taken from the response that carries the payload, together with the parsed error
    // details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeCreateEndpointAccessOperationBody(builder: CreateEndpointAccessResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ENDPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("endpoint"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDPOINT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null once the object ends, which breaks the labeled loop.
        // Keys that are not registered are skipped, so extra fields in the reply do not stop
        // parsing.
        loop@while(true) {
            when(findNextFieldIndex()) {
                // The same deserializer instance is passed on, so the nested endpoint object is
                // read from the current position in the stream.
                ENDPOINT_DESCRIPTOR.index -> builder.endpoint = deserializeEndpointAccessDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
