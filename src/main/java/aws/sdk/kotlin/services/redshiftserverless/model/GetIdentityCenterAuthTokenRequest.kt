/*
 * Request carrying an optional list of workgroup names; the list reference is taken from the
 * builder as is, and an empty list stays distinct from null.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class GetIdentityCenterAuthTokenRequest private constructor(builder: Builder) {
    public val workgroupNames: List<String>? = builder.workgroupNames

    public class Builder {
        public var workgroupNames: List<String>? = null

        public fun build(): GetIdentityCenterAuthTokenRequest = GetIdentityCenterAuthTokenRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
