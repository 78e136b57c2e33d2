/*
 * Response pairing a token String with an expiration Instant; both are independent nullable
 * values, so a built response can hold a token with no expiration time, or neither.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

import java.time.Instant

public class GetIdentityCenterAuthTokenResponse private constructor(builder: Builder) {
    public val expirationTime: Instant? = builder.expirationTime
    public val token: String? = builder.token

    public class Builder {
        public var expirationTime: Instant? = null
        public var token: String? = null

        public fun build(): GetIdentityCenterAuthTokenResponse = GetIdentityCenterAuthTokenResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
