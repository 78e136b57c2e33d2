/*
 * Handles GetWorkgroup responses. throwGetWorkgroupError parses the error code and message,
 * chooses a code-specific exception deserializer, attaches error metadata and throws.
 * deserializeGetWorkgroupOperationBody reads the "workgroup" member of a successful JSON body into
 * the builder and ignores other members.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.GetWorkgroupResponse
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

/**
 * Returns Nothing because the parse-failure branch and the code branch both end in a throw.
 */
internal fun throwGetWorkgroupError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The already-read bytes are reattached to a copy of the response, so the exception
    // deserializers and the metadata see the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A parse failure yields a generic exception whose cause is the parse error and whose
        // error details are null.
        val err = RedshiftServerlessException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // Only three codes get specific exceptions here. For example, "ConflictException" is not among
    // them and falls to the generic exception with the parsed message.
    val err = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
		"ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
		"ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
	else -> RedshiftServerlessException(errorDetails.message)
    }

    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}

internal fun deserializeGetWorkgroupOperationBody(builder: GetWorkgroupResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val WORKGROUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("workgroup"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(WORKGROUP_DESCRIPTOR)
    }

    // The loop ends when findNextFieldIndex returns null, and any member other than workgroup is
    // skipped with skipValue.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                WORKGROUP_DESCRIPTOR.index -> {
                    builder.workgroup = deserializeWorkgroupDocument(deserializer)
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
