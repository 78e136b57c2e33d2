/*
 * Reads the reply of the delete-usage-limit call. throwDeleteUsageLimitError always throws: it
 * parses the error code and message generically, then builds one of four typed exceptions or a
 * generic one. deserializeDeleteUsageLimitOperationBody sets the builder's usageLimit from a JSON
 * body.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.DeleteUsageLimitResponse
import aws.sdk.kotlin.services.redshiftserverless.model.RedshiftServerlessException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwDeleteUsageLimitError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // wrappedCall carries a response rebuilt around the already-read payload, so every typed
    // deserializer gets the same bytes it is passed.
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // On a parse failure, the generic exception keeps the cause and response metadata, with
        // null error details.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = RedshiftServerlessException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // Codes not listed here fall back to the generic exception with the server's message.
    val err = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> RedshiftServerlessException(errorDetails.message)
    }

    // Metadata is attached to the chosen exception, typed or generic, before it is thrown.
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}

/**
 * Only usageLimit is read. Unknown keys are skipped.
 */
internal fun deserializeDeleteUsageLimitOperationBody(builder: DeleteUsageLimitResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val USAGELIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("usageLimit"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(USAGELIMIT_DESCRIPTOR)
    }

    // The usageLimit value is read as a nested struct on this same deserializer, and a null index
    // stops the loop.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                USAGELIMIT_DESCRIPTOR.index -> builder.usageLimit = deserializeUsageLimitDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
