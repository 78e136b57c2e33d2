/*
 * Request carrying the optional usage limit id to fetch; it has the same single field as
 * DeleteUsageLimitRequest.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class GetUsageLimitRequest private constructor(builder: Builder) {
    public val usageLimitId: String? = builder.usageLimitId

    public class Builder {
        public var usageLimitId: String? = null

        public fun build(): GetUsageLimitRequest = GetUsageLimitRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
