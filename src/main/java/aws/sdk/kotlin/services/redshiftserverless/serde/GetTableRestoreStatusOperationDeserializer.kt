/*
 * Turns the HTTP reply of the GetTableRestoreStatus call into a GetTableRestoreStatusResponse, or
 * throws a typed exception on a non-success status. A successful JSON body is read into a builder,
 * taking only "tableRestoreStatus" and skipping every other key. The builder then has
 * correctErrors applied before build. Error replies are parsed for a code and matched against two
 * known exception types, falling back to the base service exception, then thrown with metadata
 * attached.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.GetTableRestoreStatusResponse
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

class GetTableRestoreStatusOperationDeserializer : HttpDeserializer.NonStreaming<GetTableRestoreStatusResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetTableRestoreStatusResponse {
        // The error path returns Nothing, so execution continues only for success statuses.
        if (!call.response.status.isSuccess()) throwGetTableRestoreStatusError(context, call, payload)

        val builder = GetTableRestoreStatusResponse.Builder()
        // With a null payload, parsing is skipped and the builder goes straight to correctErrors.
        if (payload != null) {
            deserializeGetTableRestoreStatusOperationBody(builder, payload)
        }

        // correctErrors runs after body parsing, so it sees whatever fields the body filled in,
        // and it runs before build.
        builder.correctErrors()
        return builder.build()
    }
}

private fun throwGetTableRestoreStatusError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // create copy of the response with payload
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // A body that cannot be parsed as an error ends here with a base exception that wraps the
    // cause and carries response metadata but no error details.
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val exception = RedshiftServerlessException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(exception, wrappedCall.response, null)
        throw exception
    }
    // Only two codes are mapped here. For example, "InternalServerException" falls to the else
    // branch and becomes a plain RedshiftServerlessException with the parsed message.
    val exception = when(errorDetails.code) {
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> RedshiftServerlessException(errorDetails.message)
    }

    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

private fun deserializeGetTableRestoreStatusOperationBody(builder: GetTableRestoreStatusResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val TABLERESTORESTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("tableRestoreStatus"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TABLERESTORESTATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop stops when findNextFieldIndex returns null at the end of the object, and
        // unmatched keys are skipped.
        loop@while (true) {
            when (findNextFieldIndex()) {
                TABLERESTORESTATUS_DESCRIPTOR.index -> builder.tableRestoreStatus = deserializeTableRestoreStatusDocument(deserializer)

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
