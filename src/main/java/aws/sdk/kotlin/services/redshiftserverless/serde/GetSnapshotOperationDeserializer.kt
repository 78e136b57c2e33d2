/*
 * Turns the HTTP reply of the GetSnapshot call into a GetSnapshotResponse, or throws a typed
 * exception when the status is not a success. On success, the JSON body, if there is one, is read
 * field by field into a response builder. Only the "snapshot" field is taken; it is handed to the
 * snapshot document reader, and any other field is skipped. On failure, the error code is parsed
 * from the headers and body. One of three known exception types is chosen, or the base service
 * exception as a fallback, and metadata is attached before it is thrown.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.GetSnapshotResponse
import aws.sdk.kotlin.services.redshiftserverless.model.RedshiftServerlessException
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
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

class GetSnapshotOperationDeserializer : HttpDeserializer.NonStreaming<GetSnapshotResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetSnapshotResponse {
        // throwGetSnapshotError returns Nothing, so reaching the next line means the status was a
        // success.
        if (!call.response.status.isSuccess()) throwGetSnapshotError(context, call, payload)

        val builder = GetSnapshotResponse.Builder()
        // A null payload skips parsing and yields a response whose snapshot is left unset.
        if (payload != null) {
            deserializeGetSnapshotOperationBody(builder, payload)
        }

        return builder.build()
    }
}

private fun throwGetSnapshotError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // create copy of the response with payload
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error body itself cannot be parsed, a base exception wrapping the parse failure is
    // thrown, with metadata taken from the response alone because no error details exist.
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val exception = RedshiftServerlessException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(exception, wrappedCall.response, null)
        throw exception
    }

    // The code string must match exactly. For example, "ConflictException" falls to the else
    // branch and keeps only the parsed message.
    val exception = when (errorDetails.code) {
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> RedshiftServerlessException(errorDetails.message)
    }

    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

private fun deserializeGetSnapshotOperationBody(builder: GetSnapshotResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val SNAPSHOT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("snapshot"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SNAPSHOT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null once the object ends, which breaks the loop. Unmatched
        // keys go through skipValue, so extra fields in the reply do not stop parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                SNAPSHOT_DESCRIPTOR.index -> builder.snapshot = deserializeSnapshotDocument(deserializer)

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
