/*
 * Describes a namespace: identifiers, admin user details, database name, IAM roles, KMS key ids,
 * log exports, status and an S3 table publish status. Every field is nullable and starts as null
 * in Builder. build() runs the private constructor, which reads each builder field once, so
 * changing the builder afterwards does not alter an instance already built. No field is required
 * or validated.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

import java.time.Instant

public class Namespace private constructor(builder: Builder) {
    public val adminPasswordSecretArn: String? = builder.adminPasswordSecretArn
    public val adminPasswordSecretKmsKeyId: String? = builder.adminPasswordSecretKmsKeyId
    public val adminUsername: String? = builder.adminUsername
    public val catalogArn: String? = builder.catalogArn
    public val creationDate: Instant? = builder.creationDate
    public val dbName: String? = builder.dbName
    public val defaultIamRoleArn: String? = builder.defaultIamRoleArn
    public val iamRoles: List<String>? = builder.iamRoles
    public val kmsKeyId: String? = builder.kmsKeyId
    /**
     * Unlike status, this is a raw String, so any value is kept as given without an SdkUnknown
     * wrapper.
     */
    public val lakehouseRegistrationStatus: String? = builder.lakehouseRegistrationStatus
    /**
     * Entries are LogExport values, and an entry may be SdkUnknown, so code reading this list must
     * handle that case in a when.
     */
    public val logExports: List<LogExport>? = builder.logExports
    public val namespaceArn: String? = builder.namespaceArn
    public val namespaceId: String? = builder.namespaceId
    public val namespaceName: String? = builder.namespaceName
    public val s3TablePublishStatus: S3TablePublishStatus? = builder.s3TablePublishStatus
    public val status: NamespaceStatus? = builder.status

    public class Builder {
        public var adminPasswordSecretArn: String? = null
        public var adminPasswordSecretKmsKeyId: String? = null
        public var adminUsername: String? = null
        public var catalogArn: String? = null
        public var creationDate: Instant? = null
        public var dbName: String? = null
        public var defaultIamRoleArn: String? = null
        public var iamRoles: List<String>? = null
        public var kmsKeyId: String? = null
        public var lakehouseRegistrationStatus: String? = null
        public var logExports: List<LogExport>? = null
        public var namespaceArn: String? = null
        public var namespaceId: String? = null
        public var namespaceName: String? = null
        public var s3TablePublishStatus: S3TablePublishStatus? = null
        public var status: NamespaceStatus? = null

        public fun build(): Namespace = Namespace(this)

        /**
         * Returns this builder unchanged; it alters no field.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
