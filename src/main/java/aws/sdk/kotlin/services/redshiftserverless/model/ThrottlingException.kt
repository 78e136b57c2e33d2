/*
 * Exception type whose Builder carries only a message, which build() passes, possibly null, to the
 * RedshiftServerlessException constructor.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class ThrottlingException private constructor(builder: Builder) : RedshiftServerlessException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): ThrottlingException = ThrottlingException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
