/*
 * Exception carrying only an optional message; like the other exceptions here, it is built through
 * Builder and extends RedshiftServerlessException.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class ServiceQuotaExceededException private constructor(builder: Builder) : RedshiftServerlessException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): ServiceQuotaExceededException = ServiceQuotaExceededException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
