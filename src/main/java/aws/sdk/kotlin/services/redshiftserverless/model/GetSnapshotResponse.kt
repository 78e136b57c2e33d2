/*
 * Response holding the optional Snapshot that was looked up; it is read from the builder when
 * build() runs.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class GetSnapshotResponse private constructor(builder: Builder) {
    public val snapshot: Snapshot? = builder.snapshot

    public class Builder {
        public var snapshot: Snapshot? = null

        public fun build(): GetSnapshotResponse = GetSnapshotResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
