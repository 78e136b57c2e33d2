// Stand-in for the runtime that the project's files import (aws.smithy.kotlin.runtime), written
// from its callers in this project.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the generic part of a JSON error answer, from which the operation picks its exception.
 */
public object RestJsonErrorDeserializer {
    /**
     * The code comes from the X-Amzn-ErrorType header, else from the body's `__type` or `code`, with
     * any namespace before `#` and anything from `:` on dropped. The message is the body's `message`
     * or `Message`, the request id the x-amzn-requestid header. A body that is not JSON throws.
     */
    public fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        var type: String? = null
        var code: String? = null
        var message: String? = null
        if (payload != null) {
            val typeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("__type"))
            val codeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("code"))
            val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
            val capitalMessageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
            val objDescriptor = SdkObjectDescriptor.build {
                field(typeDescriptor)
                field(codeDescriptor)
                field(messageDescriptor)
                field(capitalMessageDescriptor)
            }
            JsonDeserializer(payload).deserializeStruct(objDescriptor) {
                loop@while (true) {
                    when (findNextFieldIndex()) {
                        typeDescriptor.index -> type = deserializeString()
                        codeDescriptor.index -> code = deserializeString()
                        messageDescriptor.index, capitalMessageDescriptor.index -> message = deserializeString()
                        null -> break@loop
                        else -> skipValue()
                    }
                }
            }
        }
        val errorCode = headers["X-Amzn-ErrorType"] ?: type ?: code
        return ErrorDetails(errorCode?.substringAfter('#')?.substringBefore(':'), message, headers["x-amzn-requestid"])
    }
}
