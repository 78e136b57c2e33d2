/*
 * Turns a ListTracks HTTP response into a ListTracksResponse or a thrown exception, and
 * deserialize checks the status first. On failure, throwListTracksError reads the error code with
 * RestJsonErrorDeserializer and picks a typed exception deserializer by that code. On success,
 * deserializeListTracksOperationBody reads nextToken and the tracks array, passing each track
 * object to deserializeServerlessTrackDocument on the same deserializer. correctErrors runs on the
 * builder before it is built.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.ListTracksResponse
import aws.sdk.kotlin.services.redshiftserverless.model.RedshiftServerlessException
import aws.sdk.kotlin.services.redshiftserverless.model.ServerlessTrack
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ListTracksOperationDeserializer : HttpDeserializer.NonStreaming<ListTracksResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListTracksResponse {
        if (!call.response.status.isSuccess()) throwListTracksError(context, call, payload)
        val builder = ListTracksResponse.Builder()
        // A null payload skips the body, leaving nextToken and tracks unset.
        payload?.let { deserializeListTracksOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * The function is declared Nothing, so every path ends in a throw: either a parse failure of the
 * error body or the matched exception.
 */
internal fun throwListTracksError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // wrappedResponse pairs the response with the payload bytes already read. It goes into the
    // call copy handed to the typed deserializers and into the error metadata.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // Both the headers and the raw payload are given to the parser, so it can look for the
        // error code in either.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A body that cannot be parsed still surfaces as a RedshiftServerlessException, with the
        // parse failure kept as its cause and no error details in its metadata.
        val err = RedshiftServerlessException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // Codes not listed here fall back to the generic exception with the server's message.
    val err = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidPaginationException" -> InvalidPaginationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> RedshiftServerlessException(errorDetails.message)
    }

    // For example, a body with code ThrottlingException is parsed by
    // ThrottlingExceptionDeserializer, then gets the response and error details attached here
    // before it is thrown.
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}

internal fun deserializeListTracksOperationBody(builder: ListTracksResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val TRACKS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tracks"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(TRACKS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // tracks is replaced by the list built below, so an empty JSON array gives an
                // empty list rather than leaving the field unset.
                TRACKS_DESCRIPTOR.index -> builder.tracks =
                    deserializer.deserializeList(TRACKS_DESCRIPTOR) {
                        val col0 = mutableListOf<ServerlessTrack>()
                        while (hasNextElement()) {
                            // A null element inside tracks fails the whole response, as in ListUsageLimits.
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'tracks'.")
                            }
                            // Elements are appended in array order, so [t1, t2] keeps t1 first.
                            col0.add(deserializeServerlessTrackDocument(deserializer))
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
