/*
 * Wraps the optional Snapshot that a delete call returns. Only Builder.build() can create it, and
 * a builder left untouched yields a null snapshot.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class DeleteSnapshotResponse private constructor(builder: Builder) {
    public val snapshot: Snapshot? = builder.snapshot

    public class Builder {
        public var snapshot: Snapshot? = null

        public fun build(): DeleteSnapshotResponse = DeleteSnapshotResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
