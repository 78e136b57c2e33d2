/*
 * Holds one parameter key and value, both optional. The private constructor reads the Builder's
 * fields once, so later Builder changes do not reach a built object.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class ConfigParameter private constructor(builder: Builder) {
    public val parameterKey: String? = builder.parameterKey
    public val parameterValue: String? = builder.parameterValue

    public class Builder {
        public var parameterKey: String? = null
        public var parameterValue: String? = null

        public fun build(): ConfigParameter = ConfigParameter(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
