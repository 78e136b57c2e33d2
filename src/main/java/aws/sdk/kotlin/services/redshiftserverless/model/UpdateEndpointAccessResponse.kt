/*
 * Wraps a single nullable EndpointAccess. build() copies it from the Builder, and the result holds
 * null if the builder's endpoint was never set.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class UpdateEndpointAccessResponse private constructor(builder: Builder) {
    public val endpoint: EndpointAccess? = builder.endpoint

    public class Builder {
        public var endpoint: EndpointAccess? = null

        public fun build(): UpdateEndpointAccessResponse = UpdateEndpointAccessResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
