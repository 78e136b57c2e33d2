/*
 * Request holding the optional endpoint name to look up; an empty builder builds a request whose
 * endpointName is null, with no validation.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class GetEndpointAccessRequest private constructor(builder: Builder) {
    public val endpointName: String? = builder.endpointName

    public class Builder {
        public var endpointName: String? = null

        public fun build(): GetEndpointAccessRequest = GetEndpointAccessRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
