/*
 * Exception type whose only data is a message; Builder.build() hands that message, possibly null,
 * up to RedshiftServerlessException.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class DryRunException private constructor(builder: Builder) : RedshiftServerlessException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): DryRunException = DryRunException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
