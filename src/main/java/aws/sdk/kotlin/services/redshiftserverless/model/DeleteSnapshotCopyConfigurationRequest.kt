/*
 * Holds the input for DeleteSnapshotCopyConfiguration, which names the configuration only by its
 * id. A null id passes build unchecked, since correctErrors changes nothing.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class DeleteSnapshotCopyConfigurationRequest private constructor(builder: Builder) {
    public val snapshotCopyConfigurationId: String? = builder.snapshotCopyConfigurationId

    public class Builder {
        public var snapshotCopyConfigurationId: String? = null

        public fun build(): DeleteSnapshotCopyConfigurationRequest = DeleteSnapshotCopyConfigurationRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
