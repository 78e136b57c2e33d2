/*
 * Holds the answer of CreateSnapshot: one Snapshot. The example reads its name, status and
 * retention period after unwrapping it with !!.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class CreateSnapshotResponse private constructor(builder: Builder) {
    public val snapshot: Snapshot? = builder.snapshot

    public class Builder {
        public var snapshot: Snapshot? = null

        public fun build(): CreateSnapshotResponse = CreateSnapshotResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
