/*
 * Holds the catalog ARN, the registration status and the namespace name as read-only properties,
 * copied once from the Builder by build().
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class UpdateLakehouseConfigurationResponse private constructor(builder: Builder) {
    public val catalogArn: String? = builder.catalogArn
    /**
     * The registration status is a plain String with no sealed-type mapping, so any value passes
     * through unchanged.
     */
    public val lakehouseRegistrationStatus: String? = builder.lakehouseRegistrationStatus
    public val namespaceName: String? = builder.namespaceName

    public class Builder {
        public var catalogArn: String? = null
        public var lakehouseRegistrationStatus: String? = null
        public var namespaceName: String? = null

        public fun build(): UpdateLakehouseConfigurationResponse = UpdateLakehouseConfigurationResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
