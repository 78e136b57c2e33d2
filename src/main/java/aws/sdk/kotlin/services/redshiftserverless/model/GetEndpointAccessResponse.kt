/*
 * Response wrapping one optional EndpointAccess under the name endpoint; instances exist only
 * through Builder.build(), which reads the builder's current value.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class GetEndpointAccessResponse private constructor(builder: Builder) {
    public val endpoint: EndpointAccess? = builder.endpoint

    public class Builder {
        public var endpoint: EndpointAccess? = null

        public fun build(): GetEndpointAccessResponse = GetEndpointAccessResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
