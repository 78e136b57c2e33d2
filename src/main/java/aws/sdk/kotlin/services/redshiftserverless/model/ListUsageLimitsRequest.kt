/*
 * Request for usage limits, optionally filtered by resource ARN and by usage type, with maxResults
 * and nextToken for paging. usageType is a UsageLimitUsageType value rather than a raw String, and
 * build() requires no field.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class ListUsageLimitsRequest private constructor(builder: Builder) {
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken
    public val resourceArn: String? = builder.resourceArn
    public val usageType: UsageLimitUsageType? = builder.usageType

    public class Builder {
        public var maxResults: Int? = null
        public var nextToken: String? = null
        public var resourceArn: String? = null
        public var usageType: UsageLimitUsageType? = null

        public fun build(): ListUsageLimitsRequest = ListUsageLimitsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
