/*
 * Holds a snapshot copy configuration as an immutable value. Callers set the mutable Builder
 * fields, then build() passes the builder to the private constructor, which reads each field once
 * into a read-only property. Every field is nullable and defaults to null, so an unset field stays
 * null in the result.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class SnapshotCopyConfiguration private constructor(builder: Builder) {
    public val destinationKmsKeyId: String? = builder.destinationKmsKeyId
    public val destinationRegion: String? = builder.destinationRegion
    public val namespaceName: String? = builder.namespaceName
    public val snapshotCopyConfigurationArn: String? = builder.snapshotCopyConfigurationArn
    public val snapshotCopyConfigurationId: String? = builder.snapshotCopyConfigurationId
    public val snapshotRetentionPeriod: Int? = builder.snapshotRetentionPeriod

    public class Builder {
        public var destinationKmsKeyId: String? = null
        public var destinationRegion: String? = null
        public var namespaceName: String? = null
        public var snapshotCopyConfigurationArn: String? = null
        public var snapshotCopyConfigurationId: String? = null
        public var snapshotRetentionPeriod: Int? = null

        public fun build(): SnapshotCopyConfiguration = SnapshotCopyConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
