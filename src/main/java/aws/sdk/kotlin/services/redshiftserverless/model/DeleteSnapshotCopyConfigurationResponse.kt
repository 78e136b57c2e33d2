/*
 * Holds the answer of DeleteSnapshotCopyConfiguration: the SnapshotCopyConfiguration returned by
 * the operation, or null when the Builder was never given one.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class DeleteSnapshotCopyConfigurationResponse private constructor(builder: Builder) {
    public val snapshotCopyConfiguration: SnapshotCopyConfiguration? = builder.snapshotCopyConfiguration

    public class Builder {
        public var snapshotCopyConfiguration: SnapshotCopyConfiguration? = null

        public fun build(): DeleteSnapshotCopyConfigurationResponse = DeleteSnapshotCopyConfigurationResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
