/*
 * Pairs a security group id with its status string as an immutable value built from the Builder;
 * the status gets no sealed-type mapping.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class VpcSecurityGroupMembership private constructor(builder: Builder) {
    public val status: String? = builder.status
    public val vpcSecurityGroupId: String? = builder.vpcSecurityGroupId

    public class Builder {
        public var status: String? = null
        public var vpcSecurityGroupId: String? = null

        public fun build(): VpcSecurityGroupMembership = VpcSecurityGroupMembership(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
