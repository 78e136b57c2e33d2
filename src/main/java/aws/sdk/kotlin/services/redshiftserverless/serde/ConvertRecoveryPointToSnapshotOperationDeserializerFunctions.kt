/*
 * Handles both response outcomes of ConvertRecoveryPointToSnapshot. Error bodies are mapped to a
 * typed service exception and thrown. Success bodies are parsed into the response builder. The
 * error path first reads the code and message, then picks a per-error deserializer by code, and
 * finally attaches error metadata before throwing.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.ConvertRecoveryPointToSnapshotResponse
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

/**
 * Returns Nothing because every path ends in a throw: either the parse-failure exception or the
 * mapped one.
 */
internal fun throwConvertRecoveryPointToSnapshotError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The body bytes are attached to a copy of the call's response. Both the per-error
    // deserializers and the metadata step receive the copy.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val details = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If even the code and message cannot be read, a generic exception wraps the parse
        // failure. That exception gets metadata from the response with no error details.
        val e = RedshiftServerlessException("Failed to parse response as 'awsJson1_1' error", cause = ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // For example, the code "ConflictException" goes to ConflictExceptionDeserializer, which reads
    // message from the body. Any code not listed falls back to a plain RedshiftServerlessException
    // that carries the parsed message.
    val ex: RedshiftServerlessException = when (details.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyTagsException" -> TooManyTagsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> RedshiftServerlessException(details.message)
    }
    // Metadata is set after the exception is built, for every code including the fallback.
    setAseErrorMetadata(ex, wrappedResponse, details)
    throw ex
}

/**
 * Reads only the snapshot field of a success body and skips any other key. The nested object is
 * parsed by deserializeSnapshotDocument using this same deserializer instance.
 */
internal fun deserializeConvertRecoveryPointToSnapshotOperationBody(builder: ConvertRecoveryPointToSnapshotResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val SNAPSHOT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("snapshot"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SNAPSHOT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                SNAPSHOT_DESCRIPTOR.index -> builder.snapshot = deserializeSnapshotDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
