/*
 * Holds the answer of CreateEndpointAccess: one EndpointAccess object that stays null unless the
 * Builder set it.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class CreateEndpointAccessResponse private constructor(builder: Builder) {
    public val endpoint: EndpointAccess? = builder.endpoint

    public class Builder {
        public var endpoint: EndpointAccess? = null

        public fun build(): CreateEndpointAccessResponse = CreateEndpointAccessResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
