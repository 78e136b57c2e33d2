/*
 * Holds the input for CreateCustomDomainAssociation: the workgroup, the domain name and the
 * certificate ARN. Each is a nullable String read from the Builder at build time, and nothing
 * requires any of them to be set.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class CreateCustomDomainAssociationRequest private constructor(builder: Builder) {
    public val customDomainCertificateArn: String? = builder.customDomainCertificateArn
    public val customDomainName: String? = builder.customDomainName
    public val workgroupName: String? = builder.workgroupName

    public class Builder {
        public var customDomainCertificateArn: String? = null
        public var customDomainName: String? = null
        public var workgroupName: String? = null

        public fun build(): CreateCustomDomainAssociationRequest = CreateCustomDomainAssociationRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
