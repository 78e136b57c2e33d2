/*
 * Turns the HTTP response of a custom domain association call into a
 * CreateCustomDomainAssociationResponse, or throws a typed exception. deserialize checks the
 * status first. A non-success status goes to throwCreateCustomDomainAssociationError, which never
 * returns. Otherwise deserializeCreateCustomDomainAssociationOperationBody reads the JSON body
 * into a builder, which is then corrected and built. The error path reads an error code and
 * dispatches to one per-type exception deserializer.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.CreateCustomDomainAssociationResponse
import aws.sdk.kotlin.services.redshiftserverless.model.RedshiftServerlessException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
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
import aws.smithy.kotlin.runtime.time.TimestampFormat

class CreateCustomDomainAssociationOperationDeserializer : HttpDeserializer.NonStreaming<CreateCustomDomainAssociationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateCustomDomainAssociationResponse {
        // The check runs first so an error body is never parsed as a success response; the throw
        // function returns Nothing, so execution never continues past it.
        if (!call.response.status.isSuccess()) throwCreateCustomDomainAssociationError(context, call, payload)
        val builder = CreateCustomDomainAssociationResponse.Builder()
        // A null payload leaves every field null in the built response.
        payload?.let { deserializeCreateCustomDomainAssociationOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCreateCustomDomainAssociationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copied call carries a response built with the payload bytes, and the per-type
    // deserializers and setAseErrorMetadata receive that copy rather than the original call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // The code and message come from the headers and payload. Any exception while parsing is
        // rethrown as a RedshiftServerlessException that keeps it as the cause, with metadata
        // attached but no error details.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = RedshiftServerlessException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // Codes not listed here fall back to the generic exception with the server's message.
    val err = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> RedshiftServerlessException(errorDetails.message)
    }

    // Metadata is attached to typed and generic errors alike before the throw. For example, code
    // "ConflictException" yields ConflictExceptionDeserializer's result, which then gets this
    // metadata.
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}

internal fun deserializeCreateCustomDomainAssociationOperationBody(builder: CreateCustomDomainAssociationResponse.Builder, payload: ByteArray) {
    // Descriptors are rebuilt on each call; only the four listed keys are matched, and skipValue
    // skips any other key in the body.
    val deserializer = JsonDeserializer(payload)
    val CUSTOMDOMAINCERTIFICATEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("customDomainCertificateArn"))
    val CUSTOMDOMAINCERTIFICATEEXPIRYTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("customDomainCertificateExpiryTime"))
    val CUSTOMDOMAINNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("customDomainName"))
    val WORKGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workgroupName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CUSTOMDOMAINCERTIFICATEARN_DESCRIPTOR)
        field(CUSTOMDOMAINCERTIFICATEEXPIRYTIME_DESCRIPTOR)
        field(CUSTOMDOMAINNAME_DESCRIPTOR)
        field(WORKGROUPNAME_DESCRIPTOR)
    }

    // Fields may arrive in any order, and each match assigns its builder field, so a repeated key
    // keeps the last value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CUSTOMDOMAINCERTIFICATEARN_DESCRIPTOR.index -> builder.customDomainCertificateArn = deserializeString()
                // The expiry time is read as an ISO 8601 string, as in the workgroup document.
                CUSTOMDOMAINCERTIFICATEEXPIRYTIME_DESCRIPTOR.index -> builder.customDomainCertificateExpiryTime = deserializeInstant(TimestampFormat.ISO_8601)
                CUSTOMDOMAINNAME_DESCRIPTOR.index -> builder.customDomainName = deserializeString()
                WORKGROUPNAME_DESCRIPTOR.index -> builder.workgroupName = deserializeString()
                // A null index means the object has no more fields and ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
