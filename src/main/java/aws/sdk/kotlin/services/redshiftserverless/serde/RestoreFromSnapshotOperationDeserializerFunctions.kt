/*
 * Holds the two parsing paths for restore-from-snapshot. One turns an error response into a typed
 * exception. The other fills a response builder from a success body. The JvmName annotation fixes
 * the JVM class name that holds these top-level functions. The error path first reads the error
 * code from the headers and payload. It then hands the same payload to the deserializer chosen for
 * that code. It always ends by throwing.
 */
@file:JvmName("RestoreFromSnapshotOperationDeserializerKt")

package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.RedshiftServerlessException
import aws.sdk.kotlin.services.redshiftserverless.model.RestoreFromSnapshotResponse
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

internal fun throwRestoreFromSnapshotError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing  {
    val wrappedResponse = call.response.withPayload(payload)
    // The payload is reattached to a copied response so that the per-code deserializers below can
    // read a body that has already been consumed once.
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val clientException = RedshiftServerlessException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(clientException, wrappedCall.response, null)
        throw clientException
    }

    // Each listed code is handed to its own deserializer. Any other code, including a null one,
    // falls back to the base exception built from the parsed message.
    val ex = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> RedshiftServerlessException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen, so every exception thrown from here
    // carries response information.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun RestoreFromSnapshotResponse.Builder.deserializeRestoreFromSnapshotOperationBody(payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("namespace"))
    val OWNERACCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ownerAccount"))
    val SNAPSHOTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("snapshotName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAMESPACE_DESCRIPTOR)
        field(OWNERACCOUNT_DESCRIPTOR)
        field(SNAPSHOTNAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the object, which ends the loop. Keys that
        // are not in OBJ_DESCRIPTOR are skipped, so new service fields do not break parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The nested namespace object is parsed by a separate function that reads from the
                // same deserializer.
                NAMESPACE_DESCRIPTOR.index -> namespace = deserializeNamespaceDocument(deserializer)
                OWNERACCOUNT_DESCRIPTOR.index -> ownerAccount = deserializeString()
                SNAPSHOTNAME_DESCRIPTOR.index -> snapshotName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
