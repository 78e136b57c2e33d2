/*
 * Maps workgroup status strings to four singleton objects, keeping any other string in SdkUnknown.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public sealed class WorkgroupStatus {
    public abstract val value: String

    public object Available : WorkgroupStatus() {
        override val value: String = "AVAILABLE"
    }

    public object Creating : WorkgroupStatus() {
        override val value: String = "CREATING"
    }

    public object Deleting : WorkgroupStatus() {
        override val value: String = "DELETING"
    }

    public object Modifying : WorkgroupStatus() {
        override val value: String = "MODIFYING"
    }

    public data class SdkUnknown(override val value: String) : WorkgroupStatus()

    public companion object {
        /**
         * The match is exact and case-sensitive: "MODIFYING" gives Modifying, but "Modifying"
         * gives SdkUnknown("Modifying"). Code that switches on the result should handle
         * SdkUnknown, since the sealed class admits it.
         */
        public fun fromValue(value: String): WorkgroupStatus = when (value) {
            "AVAILABLE" -> Available
            "CREATING" -> Creating
            "DELETING" -> Deleting
            "MODIFYING" -> Modifying
            else -> SdkUnknown(value)
        }
    }
}
