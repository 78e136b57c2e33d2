/*
 * Request to restore a snapshot into a namespace and workgroup. The snapshot can be named by
 * snapshotName, by snapshotArn or with ownerAccount, the same trio as in GetSnapshotRequest.
 * build() does not check which of these are set or whether they agree.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class RestoreFromSnapshotRequest private constructor(builder: Builder) {
    public val namespaceName: String? = builder.namespaceName
    public val ownerAccount: String? = builder.ownerAccount
    public val snapshotArn: String? = builder.snapshotArn
    public val snapshotName: String? = builder.snapshotName
    public val workgroupName: String? = builder.workgroupName

    public class Builder {
        public var namespaceName: String? = null
        public var ownerAccount: String? = null
        public var snapshotArn: String? = null
        public var snapshotName: String? = null
        public var workgroupName: String? = null

        public fun build(): RestoreFromSnapshotRequest = RestoreFromSnapshotRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
