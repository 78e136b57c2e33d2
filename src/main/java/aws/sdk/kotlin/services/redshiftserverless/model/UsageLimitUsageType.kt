/*
 * Maps usage type strings to two singleton objects and falls back to SdkUnknown for any other
 * string.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public sealed class UsageLimitUsageType {
    public abstract val value: String

    public object CrossRegionDatasharing : UsageLimitUsageType() {
        override val value: String = "cross-region-datasharing"
    }

    public object ServerlessCompute : UsageLimitUsageType() {
        override val value: String = "serverless-compute"
    }

    public data class SdkUnknown(override val value: String) : UsageLimitUsageType()

    public companion object {
        /**
         * Because value is stored as received, fromValue(x).value equals x for every input, known
         * or not.
         */
        public fun fromValue(value: String): UsageLimitUsageType = when (value) {
            "cross-region-datasharing" -> CrossRegionDatasharing
            "serverless-compute" -> ServerlessCompute
            else -> SdkUnknown(value)
        }
    }
}
