/*
 * Holds the input for CreateEndpointAccess: the endpoint and workgroup names, an optional owner
 * account, and the subnet and VPC security group id lists.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class CreateEndpointAccessRequest private constructor(builder: Builder) {
    public val endpointName: String? = builder.endpointName
    public val ownerAccount: String? = builder.ownerAccount
    /**
     * The lists are assigned by reference from the Builder, not copied. A null list and an empty
     * list therefore stay distinct, and a list changed after build is seen here too.
     */
    public val subnetIds: List<String>? = builder.subnetIds
    public val vpcSecurityGroupIds: List<String>? = builder.vpcSecurityGroupIds
    public val workgroupName: String? = builder.workgroupName

    public class Builder {
        public var endpointName: String? = null
        public var ownerAccount: String? = null
        public var subnetIds: List<String>? = null
        public var vpcSecurityGroupIds: List<String>? = null
        public var workgroupName: String? = null

        public fun build(): CreateEndpointAccessRequest = CreateEndpointAccessRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
