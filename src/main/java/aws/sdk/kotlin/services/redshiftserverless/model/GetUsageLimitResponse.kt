/*
 * Response wrapping the optional UsageLimit found; the delete and list responses return the same
 * UsageLimit type.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class GetUsageLimitResponse private constructor(builder: Builder) {
    public val usageLimit: UsageLimit? = builder.usageLimit

    public class Builder {
        public var usageLimit: UsageLimit? = null

        public fun build(): GetUsageLimitResponse = GetUsageLimitResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
