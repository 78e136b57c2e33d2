/*
 * Request naming a snapshot by name, by ARN or together with an owner account; all three are
 * optional, and build() does not check that any, or only one, is set.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class GetSnapshotRequest private constructor(builder: Builder) {
    public val ownerAccount: String? = builder.ownerAccount
    public val snapshotArn: String? = builder.snapshotArn
    public val snapshotName: String? = builder.snapshotName

    public class Builder {
        public var ownerAccount: String? = null
        public var snapshotArn: String? = null
        public var snapshotName: String? = null

        public fun build(): GetSnapshotRequest = GetSnapshotRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
