/*
 * Holds an endpoint name and a list of security group ids as an immutable value. build() copies
 * both from the Builder, and each stays null when unset.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class UpdateEndpointAccessRequest private constructor(builder: Builder) {
    public val endpointName: String? = builder.endpointName
    public val vpcSecurityGroupIds: List<String>? = builder.vpcSecurityGroupIds

    public class Builder {
        public var endpointName: String? = null
        public var vpcSecurityGroupIds: List<String>? = null

        public fun build(): UpdateEndpointAccessRequest = UpdateEndpointAccessRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
