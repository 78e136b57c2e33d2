/*
 * Closed set of log export kinds, each mapped to a lowercase string, plus SdkUnknown to keep any
 * string that is not listed.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public sealed class LogExport {
    public abstract val value: String

    public object ConnectionLog : LogExport() {
        override val value: String = "connectionlog"
    }

    public object UserActivityLog : LogExport() {
        override val value: String = "useractivitylog"
    }

    public object UserLog : LogExport() {
        override val value: String = "userlog"
    }

    public data class SdkUnknown(override val value: String) : LogExport()

    public companion object {
        /**
         * Matches exactly and case-sensitively: "userlog" gives UserLog, while "UserLog" gives
         * SdkUnknown("UserLog"), whose value returns the same text.
         */
        public fun fromValue(value: String): LogExport = when (value) {
            "connectionlog" -> ConnectionLog
            "useractivitylog" -> UserActivityLog
            "userlog" -> UserLog
            else -> SdkUnknown(value)
        }
    }
}
