/*
 * Describes one snapshot: its name, ARN, owner account, namespace name and ARN, admin user and
 * secret references, KMS key, restore access lists, retention settings, status, and backup size
 * and progress figures. Builder has one nullable var per field, each starting at null. build()
 * passes the builder to the private constructor, which reads each var once. No field is required
 * or cross-checked.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

import java.time.Instant

public class Snapshot private constructor(builder: Builder) {
    /**
     * These are two separate account lists; nothing in this class implies that an account in one
     * is also in the other.
     */
    public val accountsWithProvisionedRestoreAccess: List<String>? = builder.accountsWithProvisionedRestoreAccess
    public val accountsWithRestoreAccess: List<String>? = builder.accountsWithRestoreAccess
    /**
     * Size and rate figures are Doubles, elapsed and estimated times are Longs, and day counts are
     * Ints; the builder does no conversion between them.
     */
    public val actualIncrementalBackupSizeInMegaBytes: Double? = builder.actualIncrementalBackupSizeInMegaBytes
    public val adminPasswordSecretArn: String? = builder.adminPasswordSecretArn
    public val adminPasswordSecretKmsKeyId: String? = builder.adminPasswordSecretKmsKeyId
    public val adminUsername: String? = builder.adminUsername
    public val backupProgressInMegaBytes: Double? = builder.backupProgressInMegaBytes
    public val currentBackupRateInMegaBytesPerSecond: Double? = builder.currentBackupRateInMegaBytesPerSecond
    public val elapsedTimeInSeconds: Long? = builder.elapsedTimeInSeconds
    public val estimatedSecondsToCompletion: Long? = builder.estimatedSecondsToCompletion
    public val kmsKeyId: String? = builder.kmsKeyId
    public val namespaceArn: String? = builder.namespaceArn
    public val namespaceName: String? = builder.namespaceName
    public val ownerAccount: String? = builder.ownerAccount
    public val snapshotArn: String? = builder.snapshotArn
    /**
     * Times are java.time.Instant values; snapshotRetentionStartTime and snapshotCreateTime are
     * set independently.
     */
    public val snapshotCreateTime: Instant? = builder.snapshotCreateTime
    public val snapshotName: String? = builder.snapshotName
    /**
     * Remaining days and retention period are both plain Ints; nothing derives one from the other,
     * so each holds whatever the builder held.
     */
    public val snapshotRemainingDays: Int? = builder.snapshotRemainingDays
    public val snapshotRetentionPeriod: Int? = builder.snapshotRetentionPeriod
    public val snapshotRetentionStartTime: Instant? = builder.snapshotRetentionStartTime
    /**
     * Status is a SnapshotStatus value rather than a raw String.
     */
    public val status: SnapshotStatus? = builder.status
    public val totalBackupSizeInMegaBytes: Double? = builder.totalBackupSizeInMegaBytes

    public class Builder {
        public var accountsWithProvisionedRestoreAccess: List<String>? = null
        public var accountsWithRestoreAccess: List<String>? = null
        public var actualIncrementalBackupSizeInMegaBytes: Double? = null
        public var adminPasswordSecretArn: String? = null
        public var adminPasswordSecretKmsKeyId: String? = null
        public var adminUsername: String? = null
        public var backupProgressInMegaBytes: Double? = null
        public var currentBackupRateInMegaBytesPerSecond: Double? = null
        public var elapsedTimeInSeconds: Long? = null
        public var estimatedSecondsToCompletion: Long? = null
        public var kmsKeyId: String? = null
        public var namespaceArn: String? = null
        public var namespaceName: String? = null
        public var ownerAccount: String? = null
        public var snapshotArn: String? = null
        public var snapshotCreateTime: Instant? = null
        public var snapshotName: String? = null
        public var snapshotRemainingDays: Int? = null
        public var snapshotRetentionPeriod: Int? = null
        public var snapshotRetentionStartTime: Instant? = null
        public var status: SnapshotStatus? = null
        public var totalBackupSizeInMegaBytes: Double? = null

        /**
         * Worked case: set snapshotName to "a" and build, then set it to "b". The first Snapshot
         * still reports "a", and a second build() reports "b".
         */
        public fun build(): Snapshot = Snapshot(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
