/*
 * Holds four nullable fields as an immutable value built from the Builder: a catalog name, a
 * dryRun flag, a lakehouse registration string and a namespace name.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class UpdateLakehouseConfigurationRequest private constructor(builder: Builder) {
    public val catalogName: String? = builder.catalogName
    /**
     * dryRun is a nullable Boolean, so false and unset (null) are distinct values.
     */
    public val dryRun: Boolean? = builder.dryRun
    public val lakehouseRegistration: String? = builder.lakehouseRegistration
    public val namespaceName: String? = builder.namespaceName

    public class Builder {
        public var catalogName: String? = null
        public var dryRun: Boolean? = null
        public var lakehouseRegistration: String? = null
        public var namespaceName: String? = null

        public fun build(): UpdateLakehouseConfigurationRequest = UpdateLakehouseConfigurationRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
