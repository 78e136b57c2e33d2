/*
 * Closed set of namespace states keyed by uppercase strings, with SdkUnknown holding any string
 * outside that set.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public sealed class NamespaceStatus {
    public abstract val value: String

    public object Available : NamespaceStatus() {
        override val value: String = "AVAILABLE"
    }

    public object Deleting : NamespaceStatus() {
        override val value: String = "DELETING"
    }

    public object Modifying : NamespaceStatus() {
        override val value: String = "MODIFYING"
    }

    public data class SdkUnknown(override val value: String) : NamespaceStatus()

    public companion object {
        /**
         * Exact match only: "DELETING" maps to Deleting, while "deleting" or an unlisted state
         * such as "PAUSED" becomes SdkUnknown carrying that text.
         */
        public fun fromValue(value: String): NamespaceStatus = when (value) {
            "AVAILABLE" -> Available
            "DELETING" -> Deleting
            "MODIFYING" -> Modifying
            else -> SdkUnknown(value)
        }
    }
}
