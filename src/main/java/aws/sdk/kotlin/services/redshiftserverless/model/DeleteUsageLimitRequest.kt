/*
 * Carries one optional usage limit id as a String; the field is read from the Builder once, when
 * build() runs the private constructor.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class DeleteUsageLimitRequest private constructor(builder: Builder) {
    public val usageLimitId: String? = builder.usageLimitId

    public class Builder {
        public var usageLimitId: String? = null

        public fun build(): DeleteUsageLimitRequest = DeleteUsageLimitRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
