/*
 * Holds the input for CreateNamespace: the namespace and database names, the admin credentials,
 * key and role ARNs, log exports and tags. All are nullable and read from the Builder in one pass
 * when build runs.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class CreateNamespaceRequest private constructor(builder: Builder) {
    public val adminPasswordSecretKmsKeyId: String? = builder.adminPasswordSecretKmsKeyId
    /**
     * The example sets only namespaceName, dbName and adminUsername, so this password and every
     * other field stay null in that request.
     */
    public val adminUserPassword: String? = builder.adminUserPassword
    public val adminUsername: String? = builder.adminUsername
    public val dbName: String? = builder.dbName
    public val defaultIamRoleArn: String? = builder.defaultIamRoleArn
    public val iamRoles: List<String>? = builder.iamRoles
    public val kmsKeyId: String? = builder.kmsKeyId
    public val logExports: List<LogExport>? = builder.logExports
    /**
     * A nullable Boolean keeps three states: null means not set, which differs from an explicit
     * false.
     */
    public val manageAdminPassword: Boolean? = builder.manageAdminPassword
    public val namespaceName: String? = builder.namespaceName
    public val redshiftIdcApplicationArn: String? = builder.redshiftIdcApplicationArn
    public val tags: List<Tag>? = builder.tags

    public class Builder {
        public var adminPasswordSecretKmsKeyId: String? = null
        public var adminUserPassword: String? = null
        public var adminUsername: String? = null
        public var dbName: String? = null
        public var defaultIamRoleArn: String? = null
        public var iamRoles: List<String>? = null
        public var kmsKeyId: String? = null
        public var logExports: List<LogExport>? = null
        public var manageAdminPassword: Boolean? = null
        public var namespaceName: String? = null
        public var redshiftIdcApplicationArn: String? = null
        public var tags: List<Tag>? = null

        public fun build(): CreateNamespaceRequest = CreateNamespaceRequest(this)

        /**
         * Returns the Builder unchanged. A namespace request with no name still builds and is only
         * judged once it reaches the service.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
