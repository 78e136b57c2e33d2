/*
 * Value type with no named cases: fromValue always wraps the given string in SdkUnknown, so value
 * returns it unchanged.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public sealed class S3TableGranularity {
    public abstract val value: String

    public data class SdkUnknown(override val value: String) : S3TableGranularity()

    public companion object {
        public fun fromValue(value: String): S3TableGranularity = SdkUnknown(value)
    }
}
