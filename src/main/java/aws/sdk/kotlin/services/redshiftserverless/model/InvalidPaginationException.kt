/*
 * Exception with a nullable message and no cause; Builder.build() is the only way to create it,
 * since its constructor is private.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class InvalidPaginationException private constructor(builder: Builder) : RedshiftServerlessException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): InvalidPaginationException = InvalidPaginationException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
