/*
 * Wraps one nullable UsageLimit, read from the Builder once when build() calls the private
 * constructor.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class UpdateUsageLimitResponse private constructor(builder: Builder) {
    public val usageLimit: UsageLimit? = builder.usageLimit

    public class Builder {
        public var usageLimit: UsageLimit? = null

        public fun build(): UpdateUsageLimitResponse = UpdateUsageLimitResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
