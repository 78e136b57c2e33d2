/*
 * Holds a usage limit id together with an amount and a breach action as an immutable value built
 * from the Builder. breachAction uses the sealed UsageLimitBreachAction type rather than a raw
 * string.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class UpdateUsageLimitRequest private constructor(builder: Builder) {
    public val amount: Long? = builder.amount
    public val breachAction: UsageLimitBreachAction? = builder.breachAction
    public val usageLimitId: String? = builder.usageLimitId

    public class Builder {
        public var amount: Long? = null
        public var breachAction: UsageLimitBreachAction? = null
        public var usageLimitId: String? = null

        public fun build(): UpdateUsageLimitRequest = UpdateUsageLimitRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
