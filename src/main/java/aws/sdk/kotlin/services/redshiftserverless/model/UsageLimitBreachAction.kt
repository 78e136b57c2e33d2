/*
 * Maps breach action strings to singleton objects, keeping any other string in SdkUnknown so its
 * value is not lost.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public sealed class UsageLimitBreachAction {
    public abstract val value: String

    public object Deactivate : UsageLimitBreachAction() {
        override val value: String = "deactivate"
    }

    public object EmitMetric : UsageLimitBreachAction() {
        override val value: String = "emit-metric"
    }

    public object Log : UsageLimitBreachAction() {
        override val value: String = "log"
    }

    public data class SdkUnknown(override val value: String) : UsageLimitBreachAction()

    public companion object {
        /**
         * The match is exact: "emit-metric" gives EmitMetric, while "EMIT-METRIC" or "emit_metric"
         * gives SdkUnknown with that text.
         */
        public fun fromValue(value: String): UsageLimitBreachAction = when (value) {
            "deactivate" -> Deactivate
            "emit-metric" -> EmitMetric
            "log" -> Log
            else -> SdkUnknown(value)
        }
    }
}
