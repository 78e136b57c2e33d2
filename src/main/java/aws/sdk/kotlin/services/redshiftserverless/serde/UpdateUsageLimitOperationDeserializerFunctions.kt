/*
 * Handles both outcomes of the update-usage-limit call. throwUpdateUsageLimitError reads an error
 * code and message from the failed response. It then throws a typed exception for four known codes
 * and a generic RedshiftServerlessException for any other code. Each exception first gets its
 * error metadata from the response that carries the payload.
 * deserializeUpdateUsageLimitOperationBody reads the usageLimit object of a successful response
 * into the response builder.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.RedshiftServerlessException
import aws.sdk.kotlin.services.redshiftserverless.model.UpdateUsageLimitResponse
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

internal fun throwUpdateUsageLimitError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copy of the response, and the typed deserializers and the
    // metadata calls receive that copy.
    val currentResponse = call.response.withPayload(payload)
    val updatedCall = call.copy(response = currentResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val exception = RedshiftServerlessException("Failed to parse response as 'awsJson1_1' error", ex);
        setAseErrorMetadata(exception, updatedCall.response, null)
        throw exception
    }

    // Each known-code branch throws from inside the branch. Only else yields a value, so
    // baseException is always the generic type. For example, code "ConflictException" is thrown by
    // ConflictExceptionDeserializer, while any unlisted code becomes
    // RedshiftServerlessException(errorDetails.message).
    var baseException: RedshiftServerlessException = when (errorDetails.code) {
            "InternalServerException" -> {
                val e = InternalServerExceptionDeserializer().deserialize(context,updatedCall, payload)
                setAseErrorMetadata(e, currentResponse, errorDetails)

                throw e
            }
            "ValidationException" -> {
                val e = ValidationExceptionDeserializer().deserialize(context,updatedCall, payload)
                setAseErrorMetadata(e, currentResponse, errorDetails)

                throw e
            }
            "ConflictException" -> {
                val e = ConflictExceptionDeserializer().deserialize(context,updatedCall, payload)
                setAseErrorMetadata(e, currentResponse, errorDetails)

                throw e
            }
            "ResourceNotFoundException" -> {
                val e = ResourceNotFoundExceptionDeserializer().deserialize(context,updatedCall, payload)
                setAseErrorMetadata(e, currentResponse, errorDetails)

                throw e
            }
        
        else -> RedshiftServerlessException(errorDetails.message)
    }
    // This step covers only codes that have no branch of their own, because the other branches set
    // their metadata themselves.
    setAseErrorMetadata(baseException, currentResponse, errorDetails)
    throw baseException
}

/**
 * The body must be a JSON object. A usageLimit key is read as a nested struct, and any other key
 * is skipped.
 */
internal fun deserializeUpdateUsageLimitOperationBody(builder: UpdateUsageLimitResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val USAGELIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("usageLimit"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(USAGELIMIT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested struct is read with the same deserializer, so reading continues from
                // the current position in the stream.
                USAGELIMIT_DESCRIPTOR.index -> builder.usageLimit = deserializeUsageLimitDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
