/*
 * Defines an error type whose only data is an optional message passed up to
 * RedshiftServerlessException. Its private constructor leaves Builder.build as the only way to
 * create one.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class AccessDeniedException private constructor(builder: Builder) : RedshiftServerlessException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): AccessDeniedException = AccessDeniedException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
