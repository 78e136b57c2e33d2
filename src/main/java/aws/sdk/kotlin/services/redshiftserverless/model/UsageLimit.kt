/*
 * Describes one usage limit as an immutable value built from a mutable Builder: an amount, its
 * breach action, period and usage type, and the resource and limit identifiers.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class UsageLimit private constructor(builder: Builder) {
    /**
     * amount is a Long, so values beyond the Int range fit. breachAction, period and usageType use
     * sealed types whose SdkUnknown case holds any other string.
     */
    public val amount: Long? = builder.amount
    public val breachAction: UsageLimitBreachAction? = builder.breachAction
    public val period: UsageLimitPeriod? = builder.period
    public val resourceArn: String? = builder.resourceArn
    public val usageLimitArn: String? = builder.usageLimitArn
    public val usageLimitId: String? = builder.usageLimitId
    public val usageType: UsageLimitUsageType? = builder.usageType

    public class Builder {
        public var amount: Long? = null
        public var breachAction: UsageLimitBreachAction? = null
        public var period: UsageLimitPeriod? = null
        public var resourceArn: String? = null
        public var usageLimitArn: String? = null
        public var usageLimitId: String? = null
        public var usageType: UsageLimitUsageType? = null

        public fun build(): UsageLimit = UsageLimit(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
