/*
 * Handles both outcomes of the list-usage-limits call. throwListUsageLimitsError reads the error
 * code from a failed reply and throws the matching typed exception.
 * deserializeListUsageLimitsOperationBody copies the paging token and the list of usage limits
 * from a successful JSON body into a response builder, and hands each UsageLimit entry to
 * deserializeUsageLimitDocument.
 */
@file:JvmName("ListUsageLimitsOperationDeserializerKt")

package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.ListUsageLimitsResponse
import aws.sdk.kotlin.services.redshiftserverless.model.RedshiftServerlessException
import aws.sdk.kotlin.services.redshiftserverless.model.UsageLimit
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwListUsageLimitsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is reattached to a copied call, so the per-code deserializers and
    // setAseErrorMetadata receive the same bytes that are parsed here.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (err: Exception) {
        val ex = RedshiftServerlessException("Failed to parse response as 'awsJson1_1' error", err)
        setAseErrorMetadata(ex, wrappedCall.response, null)
        throw ex
    }
    // The parsed code picks the exception type; for example, "ValidationException" goes to
    // ValidationExceptionDeserializer. An unrecognised code falls back to a generic exception
    // carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidPaginationException" -> InvalidPaginationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> RedshiftServerlessException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen before it is thrown, so this function
    // never returns normally.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListUsageLimitsOperationBody(builder: ListUsageLimitsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val USAGELIMITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("usageLimits"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(USAGELIMITS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Fields are read until findNextFieldIndex returns null. Unknown keys are skipped, and
            // a repeated key overwrites the value assigned earlier.
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                USAGELIMITS_DESCRIPTOR.index -> builder.usageLimits =
                    deserializer.deserializeList(USAGELIMITS_DESCRIPTOR) {
                        val col0 = mutableListOf<UsageLimit>()
                        while (hasNextElement()) {
                            // A JSON null inside usageLimits fails the whole response; for
                            // example, [{...}, null] throws instead of yielding a one-element
                            // list.
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'usageLimits'.")
                            }
                            val el0 = deserializeUsageLimitDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
