/*
 * Holds the input for ConvertRecoveryPointToSnapshot: a recovery point id, a snapshot name, an
 * optional retention period and tags. build checks none of the fields.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class ConvertRecoveryPointToSnapshotRequest private constructor(builder: Builder) {
    public val recoveryPointId: String? = builder.recoveryPointId
    public val retentionPeriod: Int? = builder.retentionPeriod
    public val snapshotName: String? = builder.snapshotName
    public val tags: List<Tag>? = builder.tags

    public class Builder {
        public var recoveryPointId: String? = null
        public var retentionPeriod: Int? = null
        public var snapshotName: String? = null
        public var tags: List<Tag>? = null

        public fun build(): ConvertRecoveryPointToSnapshotRequest = ConvertRecoveryPointToSnapshotRequest(this)

        /**
         * Returns the Builder unchanged, so no default is filled in for a missing value.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
