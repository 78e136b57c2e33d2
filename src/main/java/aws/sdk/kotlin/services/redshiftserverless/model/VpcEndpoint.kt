/*
 * Holds a VPC endpoint id, the VPC id and the endpoint's network interfaces as an immutable value.
 * build() copies each field from the Builder and keeps the list reference as given.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class VpcEndpoint private constructor(builder: Builder) {
    public val networkInterfaces: List<NetworkInterface>? = builder.networkInterfaces
    public val vpcEndpointId: String? = builder.vpcEndpointId
    public val vpcId: String? = builder.vpcId

    public class Builder {
        public var networkInterfaces: List<NetworkInterface>? = null
        public var vpcEndpointId: String? = null
        public var vpcId: String? = null

        public fun build(): VpcEndpoint = VpcEndpoint(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
