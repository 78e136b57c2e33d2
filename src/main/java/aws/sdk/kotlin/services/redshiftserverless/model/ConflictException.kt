/*
 * Defines an error type whose only data is the optional message passed up to
 * RedshiftServerlessException, set through its Builder.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class ConflictException private constructor(builder: Builder) : RedshiftServerlessException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): ConflictException = ConflictException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
