/*
 * Collects the fields of a namespace update into an immutable value. Callers set any subset on the
 * Builder, and build() copies each reference into a read-only property; unset fields stay null.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class UpdateNamespaceRequest private constructor(builder: Builder) {
    public val adminUserPassword: String? = builder.adminUserPassword
    public val adminUsername: String? = builder.adminUsername
    public val defaultIamRoleArn: String? = builder.defaultIamRoleArn
    /**
     * Lists are held by reference, not copied, so a mutable list passed to the builder and changed
     * afterward is seen through this property.
     */
    public val iamRoles: List<String>? = builder.iamRoles
    public val kmsKeyId: String? = builder.kmsKeyId
    public val logExports: List<LogExport>? = builder.logExports
    public val namespaceName: String? = builder.namespaceName

    public class Builder {
        public var adminUserPassword: String? = null
        public var adminUsername: String? = null
        public var defaultIamRoleArn: String? = null
        public var iamRoles: List<String>? = null
        public var kmsKeyId: String? = null
        public var logExports: List<LogExport>? = null
        public var namespaceName: String? = null

        public fun build(): UpdateNamespaceRequest = UpdateNamespaceRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
