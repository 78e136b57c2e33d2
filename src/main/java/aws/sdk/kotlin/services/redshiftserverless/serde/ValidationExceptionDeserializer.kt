/*
 * Builds a ValidationException from an HTTP response body and hands the JSON parsing to
 * deserializeValidationExceptionError. A null payload yields an exception with no fields read, but
 * correctErrors and build still run.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.ValidationException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ValidationExceptionDeserializer : HttpDeserializer.NonStreaming<ValidationException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ValidationException {
        val builder = ValidationException.Builder()

        if (payload != null) {
            deserializeValidationExceptionError(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
