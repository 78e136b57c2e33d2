/*
 * Exception whose only data is an optional message; the private constructor passes builder.message
 * straight to the single-argument RedshiftServerlessException constructor, so no cause is set.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class ResourceNotFoundException private constructor(builder: Builder) : RedshiftServerlessException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): ResourceNotFoundException = ResourceNotFoundException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
