/*
 * Records one network interface: its id, subnet, availability zone, private IP address and IPv6
 * address. All are nullable Strings set on Builder and read once by build().
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class NetworkInterface private constructor(builder: Builder) {
    public val availabilityZone: String? = builder.availabilityZone
    public val ipv6Address: String? = builder.ipv6Address
    public val networkInterfaceId: String? = builder.networkInterfaceId
    /**
     * Addresses are plain Strings; no parsing or format check is done, so any text passes through.
     */
    public val privateIpAddress: String? = builder.privateIpAddress
    public val subnetId: String? = builder.subnetId

    public class Builder {
        public var availabilityZone: String? = null
        public var ipv6Address: String? = null
        public var networkInterfaceId: String? = null
        public var privateIpAddress: String? = null
        public var subnetId: String? = null

        public fun build(): NetworkInterface = NetworkInterface(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
