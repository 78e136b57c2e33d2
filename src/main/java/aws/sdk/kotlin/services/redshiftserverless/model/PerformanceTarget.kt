/*
 * Pairs an optional Int level with a String status; level has no range check, and status is free
 * text rather than a sealed value.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class PerformanceTarget private constructor(builder: Builder) {
    public val level: Int? = builder.level
    public val status: String? = builder.status

    public class Builder {
        public var level: Int? = null
        public var status: String? = null

        public fun build(): PerformanceTarget = PerformanceTarget(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
