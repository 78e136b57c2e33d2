/*
 * Exception built from a Builder holding a single nullable message; build() hands that message to
 * the RedshiftServerlessException constructor.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class TooManyTagsException private constructor(builder: Builder) : RedshiftServerlessException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): TooManyTagsException = TooManyTagsException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
