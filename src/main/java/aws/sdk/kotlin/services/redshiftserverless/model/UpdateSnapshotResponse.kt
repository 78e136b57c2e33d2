/*
 * Wraps one nullable Snapshot. build() passes the Builder to the private constructor, which reads
 * the snapshot field once.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class UpdateSnapshotResponse private constructor(builder: Builder) {
    public val snapshot: Snapshot? = builder.snapshot

    public class Builder {
        public var snapshot: Snapshot? = null

        public fun build(): UpdateSnapshotResponse = UpdateSnapshotResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
