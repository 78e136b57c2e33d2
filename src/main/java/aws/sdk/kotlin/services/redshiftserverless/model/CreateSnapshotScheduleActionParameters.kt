/*
 * Holds the fields for creating snapshots from a scheduled action: the namespace, a name prefix, a
 * retention period and tags. It has the same shape as CreateSnapshotRequest, except that
 * snapshotNamePrefix takes the place of snapshotName.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class CreateSnapshotScheduleActionParameters private constructor(builder: Builder) {
    public val namespaceName: String? = builder.namespaceName
    public val retentionPeriod: Int? = builder.retentionPeriod
    public val snapshotNamePrefix: String? = builder.snapshotNamePrefix
    public val tags: List<Tag>? = builder.tags

    public class Builder {
        public var namespaceName: String? = null
        public var retentionPeriod: Int? = null
        public var snapshotNamePrefix: String? = null
        public var tags: List<Tag>? = null

        public fun build(): CreateSnapshotScheduleActionParameters = CreateSnapshotScheduleActionParameters(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
