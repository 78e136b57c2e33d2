/*
 * Holds the answer of CreateCustomDomainAssociation. It repeats the workgroup, the domain name and
 * the certificate ARN, and adds the certificate's expiry time.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

import java.time.Instant

public class CreateCustomDomainAssociationResponse private constructor(builder: Builder) {
    public val customDomainCertificateArn: String? = builder.customDomainCertificateArn
    /**
     * A java.time Instant is a point on the UTC time line, not a local date. It stays null unless
     * the Builder was given one.
     */
    public val customDomainCertificateExpiryTime: Instant? = builder.customDomainCertificateExpiryTime
    public val customDomainName: String? = builder.customDomainName
    public val workgroupName: String? = builder.workgroupName

    public class Builder {
        public var customDomainCertificateArn: String? = null
        public var customDomainCertificateExpiryTime: Instant? = null
        public var customDomainName: String? = null
        public var workgroupName: String? = null

        public fun build(): CreateCustomDomainAssociationResponse = CreateCustomDomainAssociationResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
