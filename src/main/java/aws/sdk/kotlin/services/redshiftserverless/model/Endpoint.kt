/*
 * Immutable record of an address, a port and a list of VpcEndpoint values, each nullable and
 * filled from Builder at build() time.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class Endpoint private constructor(builder: Builder) {
    public val address: String? = builder.address
    public val port: Int? = builder.port
    public val vpcEndpoints: List<VpcEndpoint>? = builder.vpcEndpoints

    public class Builder {
        public var address: String? = null
        public var port: Int? = null
        public var vpcEndpoints: List<VpcEndpoint>? = null

        public fun build(): Endpoint = Endpoint(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
