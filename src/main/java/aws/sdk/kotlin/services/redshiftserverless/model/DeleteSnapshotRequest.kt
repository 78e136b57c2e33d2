/*
 * Holds one optional snapshot name for a delete call; Builder collects it, and build() passes the
 * builder to the private constructor.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class DeleteSnapshotRequest private constructor(builder: Builder) {
    public val snapshotName: String? = builder.snapshotName

    public class Builder {
        public var snapshotName: String? = null

        public fun build(): DeleteSnapshotRequest = DeleteSnapshotRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
