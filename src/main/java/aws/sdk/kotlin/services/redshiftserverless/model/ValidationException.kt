/*
 * Exception whose Builder holds only a nullable message, which build() forwards to the
 * RedshiftServerlessException constructor.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class ValidationException private constructor(builder: Builder) : RedshiftServerlessException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): ValidationException = ValidationException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
