/*
 * Describes one endpoint access entry: an address and port, subnet ids, security group
 * memberships, a nested VpcEndpoint and a workgroup name. Builder holds mutable nullable fields,
 * and build() passes the builder to the private constructor. That constructor reads each field
 * once, so later builder edits do not reach an instance already built.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

import java.time.Instant

public class EndpointAccess private constructor(builder: Builder) {
    public val address: String? = builder.address
    public val endpointArn: String? = builder.endpointArn
    /**
     * Creation time is a java.time.Instant; no conversion or time zone handling happens here.
     */
    public val endpointCreateTime: Instant? = builder.endpointCreateTime
    public val endpointName: String? = builder.endpointName
    /**
     * Status is a raw String, not a sealed value type, so any text is kept as given.
     */
    public val endpointStatus: String? = builder.endpointStatus
    public val port: Int? = builder.port
    public val subnetIds: List<String>? = builder.subnetIds
    public val vpcEndpoint: VpcEndpoint? = builder.vpcEndpoint
    public val vpcSecurityGroups: List<VpcSecurityGroupMembership>? = builder.vpcSecurityGroups
    public val workgroupName: String? = builder.workgroupName

    public class Builder {
        public var address: String? = null
        public var endpointArn: String? = null
        public var endpointCreateTime: Instant? = null
        public var endpointName: String? = null
        public var endpointStatus: String? = null
        public var port: Int? = null
        public var subnetIds: List<String>? = null
        public var vpcEndpoint: VpcEndpoint? = null
        public var vpcSecurityGroups: List<VpcSecurityGroupMembership>? = null
        public var workgroupName: String? = null

        public fun build(): EndpointAccess = EndpointAccess(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
