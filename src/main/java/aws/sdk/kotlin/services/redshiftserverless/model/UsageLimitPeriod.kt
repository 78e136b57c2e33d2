/*
 * Maps the period strings daily, weekly and monthly to singleton objects; fromValue keeps any
 * other string in SdkUnknown.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public sealed class UsageLimitPeriod {
    public abstract val value: String

    public object Daily : UsageLimitPeriod() {
        override val value: String = "daily"
    }

    public object Monthly : UsageLimitPeriod() {
        override val value: String = "monthly"
    }

    public object Weekly : UsageLimitPeriod() {
        override val value: String = "weekly"
    }

    /**
     * SdkUnknown is a data class, so two instances with the same value are equal, while the known
     * cases compare as singletons.
     */
    public data class SdkUnknown(override val value: String) : UsageLimitPeriod()

    public companion object {
        public fun fromValue(value: String): UsageLimitPeriod = when (value) {
            "daily" -> Daily
            "monthly" -> Monthly
            "weekly" -> Weekly
            else -> SdkUnknown(value)
        }
    }
}
