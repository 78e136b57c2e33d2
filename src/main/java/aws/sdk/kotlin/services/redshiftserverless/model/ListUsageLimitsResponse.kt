/*
 * One page of UsageLimit entries with a nullable nextToken; both fields default to null and are
 * taken from the Builder when build() runs.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class ListUsageLimitsResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    public val usageLimits: List<UsageLimit>? = builder.usageLimits

    public class Builder {
        public var nextToken: String? = null
        public var usageLimits: List<UsageLimit>? = null

        public fun build(): ListUsageLimitsResponse = ListUsageLimitsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
