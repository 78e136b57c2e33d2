/*
 * Response returning a Namespace together with a snapshot name and an owner account; each field is
 * nullable and read from the Builder when build() runs.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class RestoreFromSnapshotResponse private constructor(builder: Builder) {
    public val namespace: Namespace? = builder.namespace
    public val ownerAccount: String? = builder.ownerAccount
    public val snapshotName: String? = builder.snapshotName

    public class Builder {
        public var namespace: Namespace? = null
        public var ownerAccount: String? = null
        public var snapshotName: String? = null

        public fun build(): RestoreFromSnapshotResponse = RestoreFromSnapshotResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
