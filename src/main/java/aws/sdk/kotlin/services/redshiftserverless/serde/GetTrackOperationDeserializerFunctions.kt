/*
 * Decodes track lookup responses along two paths. throwGetTrackError parses the error code and
 * message from the headers and body, maps known codes to typed exceptions, attaches error metadata
 * and throws. deserializeGetTrackOperationBody walks the top-level JSON object of a successful
 * body and stores the track field on the builder.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.GetTrackResponse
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

internal fun throwGetTrackError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read off the response, so it is reattached here. A copy of the
    // call carries it, which lets each typed deserializer read the body again.
    val response = call.response.withPayload(payload)
    val callWithBody = call.copy(response = response)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error shape itself cannot be parsed, this throws a generic exception that wraps
        // the cause. Its metadata comes from the response alone, since no error details exist.
        val err = RedshiftServerlessException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(err, callWithBody.response, null)
        throw err
    }

    // Any code not listed, including a null code, falls back to a base exception that carries the
    // parsed message.
    val err: RedshiftServerlessException = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, callWithBody, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, callWithBody, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, callWithBody, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, callWithBody, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, callWithBody, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, callWithBody, payload)
        "DryRunException" -> DryRunExceptionDeserializer().deserialize(context, callWithBody, payload)
        else -> RedshiftServerlessException(errorDetails.message)
    }

    setAseErrorMetadata(err, response, errorDetails)
    throw err
}

internal fun deserializeGetTrackOperationBody(builder: GetTrackResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val TRACK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("track"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TRACK_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Unknown keys are skipped so that extra response fields do not break parsing. A null
            // index means the object has ended.
            when (findNextFieldIndex()) {
                TRACK_DESCRIPTOR.index -> builder.track = deserializeServerlessTrackDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
