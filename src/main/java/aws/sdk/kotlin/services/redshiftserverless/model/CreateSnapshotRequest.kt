/*
 * Holds the input for CreateSnapshot: the namespace, the snapshot name, an optional retention
 * period and tags. The example fills it once per loop pass, for example sales-monday with
 * retentionPeriod 7, and leaves tags null.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class CreateSnapshotRequest private constructor(builder: Builder) {
    public val namespaceName: String? = builder.namespaceName
    public val retentionPeriod: Int? = builder.retentionPeriod
    public val snapshotName: String? = builder.snapshotName
    public val tags: List<Tag>? = builder.tags

    public class Builder {
        public var namespaceName: String? = null
        public var retentionPeriod: Int? = null
        public var snapshotName: String? = null
        public var tags: List<Tag>? = null

        public fun build(): CreateSnapshotRequest = CreateSnapshotRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
