/*
 * Holds the two parsing paths for this operation's HTTP response, one for error replies and one
 * for successful JSON bodies. The error path reads the error code and message from the headers and
 * payload, picks a matching typed exception, attaches error metadata and throws it, so it returns
 * Nothing. The body path reads the JSON object field by field into the response builder and keeps
 * only tableRestoreStatus.
 */
package aws.sdk.kotlin.services.redshiftserverless.transform

import aws.sdk.kotlin.services.redshiftserverless.model.RedshiftServerlessException
import aws.sdk.kotlin.services.redshiftserverless.model.RestoreTableFromSnapshotResponse
import aws.sdk.kotlin.services.redshiftserverless.serde.ConflictExceptionDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.InternalServerExceptionDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.ResourceNotFoundExceptionDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.ValidationExceptionDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.deserializeTableRestoreStatusDocument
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

internal fun throwRestoreTableFromSnapshotError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is rewrapped into the response, so the code-specific deserializers can read it
    // again through wrappedCall.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error envelope itself cannot be parsed, a generic service exception wrapping the
    // cause is thrown, with metadata taken from the response but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = RedshiftServerlessException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }
    // The code string selects the typed exception: for example, "ConflictException" goes to
    // ConflictExceptionDeserializer, while any unlisted code falls back to a generic exception
    // carrying only the parsed message.
    val e: RedshiftServerlessException = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> RedshiftServerlessException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen above, typed or generic, before it is
    // thrown.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeRestoreTableFromSnapshotOperationBody(builder: RestoreTableFromSnapshotResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val TABLERESTORESTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("tableRestoreStatus"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TABLERESTORESTATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the object, which ends the loop. Unknown
        // fields are skipped, so extra keys in the body don't stop parsing, and a repeated
        // tableRestoreStatus key overwrites the earlier value.
        loop@while (true) {
            when (findNextFieldIndex()) {
                TABLERESTORESTATUS_DESCRIPTOR.index -> builder.tableRestoreStatus = deserializeTableRestoreStatusDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
