/*
 * Maps snapshot status strings to a closed set of singleton objects, with SdkUnknown keeping any
 * other string exactly as received.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public sealed class SnapshotStatus {
    public abstract val value: String

    public object Available : SnapshotStatus() {
        override val value: String = "AVAILABLE"
    }

    public object Cancelled : SnapshotStatus() {
        override val value: String = "CANCELLED"
    }

    public object Copying : SnapshotStatus() {
        override val value: String = "COPYING"
    }

    public object Creating : SnapshotStatus() {
        override val value: String = "CREATING"
    }

    public object Deleted : SnapshotStatus() {
        override val value: String = "DELETED"
    }

    public object Failed : SnapshotStatus() {
        override val value: String = "FAILED"
    }

    public data class SdkUnknown(override val value: String) : SnapshotStatus()

    public companion object {
        /**
         * Matching is exact and case-sensitive: fromValue("COPYING") returns Copying, while
         * fromValue("copying") returns SdkUnknown("copying"). A new status needs both an object
         * and a branch here; otherwise it still decodes as SdkUnknown.
         */
        public fun fromValue(value: String): SnapshotStatus = when (value) {
            "AVAILABLE" -> Available
            "CANCELLED" -> Cancelled
            "COPYING" -> Copying
            "CREATING" -> Creating
            "DELETED" -> Deleted
            "FAILED" -> Failed
            else -> SdkUnknown(value)
        }
    }
}
