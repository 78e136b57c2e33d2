/*
 * Carries the state of one table restore request as an immutable value built from a mutable
 * Builder. build() hands the builder to the private constructor, which reads each of the thirteen
 * fields once, so later builder changes do not reach an object already built. All fields are
 * nullable and stay null when unset.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

import java.time.Instant

public class TableRestoreStatus private constructor(builder: Builder) {
    public val message: String? = builder.message
    public val namespaceName: String? = builder.namespaceName
    public val newTableName: String? = builder.newTableName
    public val requestTime: Instant? = builder.requestTime
    public val snapshotName: String? = builder.snapshotName
    public val sourceDatabaseName: String? = builder.sourceDatabaseName
    public val sourceSchemaName: String? = builder.sourceSchemaName
    public val sourceTableName: String? = builder.sourceTableName
    /**
     * status is a plain String rather than a sealed type, so no fromValue mapping is applied to
     * it.
     */
    public val status: String? = builder.status
    public val tableRestoreRequestId: String? = builder.tableRestoreRequestId
    public val targetDatabaseName: String? = builder.targetDatabaseName
    public val targetSchemaName: String? = builder.targetSchemaName
    public val workgroupName: String? = builder.workgroupName

    public class Builder {
        public var message: String? = null
        public var namespaceName: String? = null
        public var newTableName: String? = null
        public var requestTime: Instant? = null
        public var snapshotName: String? = null
        public var sourceDatabaseName: String? = null
        public var sourceSchemaName: String? = null
        public var sourceTableName: String? = null
        public var status: String? = null
        public var tableRestoreRequestId: String? = null
        public var targetDatabaseName: String? = null
        public var targetSchemaName: String? = null
        public var workgroupName: String? = null

        public fun build(): TableRestoreStatus = TableRestoreStatus(this)

        /**
         * Returns the same builder unchanged and fills in no defaults.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
