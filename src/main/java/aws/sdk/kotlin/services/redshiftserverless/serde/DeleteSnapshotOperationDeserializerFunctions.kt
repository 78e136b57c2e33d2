/*
 * Parses DeleteSnapshot results in two ways: deserializeDeleteSnapshotOperationBody fills a
 * response builder from the JSON body, and throwDeleteSnapshotError turns a failed response into a
 * typed exception. The error path first reads the error code generically, then hands off to a
 * per-code deserializer and attaches error metadata before throwing.
 */
@file:JvmName("DeleteSnapshotOperationDeserializerKt")

package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.DeleteSnapshotResponse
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

internal fun deserializeDeleteSnapshotOperationBody(builder: DeleteSnapshotResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val SNAPSHOT_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("snapshot"))
    val OBJ_DESCRIPTOR =
        SdkObjectDescriptor.build {
            field(SNAPSHOT_DESCRIPTOR)
        }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads field indices until findNextFieldIndex returns null at the end of the object. The
        // snapshot object goes to deserializeSnapshotDocument, and any other key is skipped, so
        // unknown fields do not fail parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                SNAPSHOT_DESCRIPTOR.index -> builder.snapshot = deserializeSnapshotDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal fun throwDeleteSnapshotError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt around the payload bytes already read, so the per-code
    // deserializers, which receive errorCall, can read the body again.
    val response = call.response.withPayload(payload)
    val errorCall = call.copy(response = response)
    // deserialize as generic error to determine error code we need to dispatch on
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the body cannot be parsed as an error, a generic exception keeps the parse failure as
        // its cause and gets metadata with no error details.
        val err = RedshiftServerlessException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(err, errorCall.response, null)
        throw err
    }
    // Any code other than the four listed becomes a generic RedshiftServerlessException carrying
    // the parsed message.
    val parsedErr = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, errorCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, errorCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, errorCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, errorCall, payload)
        else -> RedshiftServerlessException(errorDetails.message)
    }
    setAseErrorMetadata(parsedErr, response, errorDetails)
    throw parsedErr
}
