/*
 * Holds a snapshot name and a retention period as read-only properties copied once from the
 * Builder; either may be null.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class UpdateSnapshotRequest private constructor(builder: Builder) {
    public val retentionPeriod: Int? = builder.retentionPeriod
    public val snapshotName: String? = builder.snapshotName

    public class Builder {
        public var retentionPeriod: Int? = null
        public var snapshotName: String? = null

        public fun build(): UpdateSnapshotRequest = UpdateSnapshotRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
