/*
 * Exception carrying only an optional message, which build() forwards through the private
 * constructor to RedshiftServerlessException.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class InternalServerException private constructor(builder: Builder) : RedshiftServerlessException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun build(): InternalServerException = InternalServerException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
