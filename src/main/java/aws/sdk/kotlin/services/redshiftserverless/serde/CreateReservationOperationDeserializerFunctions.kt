/*
 * Reads the reply of the create-reservation call. throwCreateReservationError turns a failed reply
 * into a typed exception and always throws. deserializeCreateReservationOperationBody sets a
 * CreateReservationResponse.Builder's reservation from a JSON body. The error path first reads the
 * code and message generically, then picks a specific exception deserializer by that code.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.CreateReservationResponse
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

internal fun throwCreateReservationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // wrappedCall holds a response rebuilt from the already-read payload, so each deserializer
    // below receives the same bytes it is also handed directly.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // The generic parse reads the original headers. A body that fails to parse becomes a
        // RedshiftServerlessException with the cause attached and null error details.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = RedshiftServerlessException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // Codes not listed here fall back to the generic exception with the server's message.
    val err = when (errorDetails.code) {
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyTagsException" -> TooManyTagsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> RedshiftServerlessException(errorDetails.message)
    }

    // Response metadata and the parsed details are attached to whichever exception was chosen
    // before it is thrown, including the generic fallback.
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}

/**
 * Only reservation is read. Unknown keys are skipped.
 */
internal fun deserializeCreateReservationOperationBody(builder: CreateReservationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val RESERVATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("reservation"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESERVATION_DESCRIPTOR)
    }

    // Each pass asks for the next key. The reservation value is read as a nested struct on this
    // same deserializer, and a null index means the object has ended.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                RESERVATION_DESCRIPTOR.index -> builder.reservation = deserializeReservationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
