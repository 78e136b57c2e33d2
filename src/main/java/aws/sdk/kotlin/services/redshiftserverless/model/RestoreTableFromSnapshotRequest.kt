/*
 * Request to restore one table from a snapshot. It names the snapshot, namespace and workgroup,
 * the source database, schema and table, the target database and schema, and the new table name.
 * All ten fields are nullable and start as null; build() reads each once through the private
 * constructor and checks none of them.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class RestoreTableFromSnapshotRequest private constructor(builder: Builder) {
    /**
     * Nullable Boolean, so an unset flag stays null, which is not the same as false.
     */
    public val activateCaseSensitiveIdentifier: Boolean? = builder.activateCaseSensitiveIdentifier
    public val namespaceName: String? = builder.namespaceName
    public val newTableName: String? = builder.newTableName
    public val snapshotName: String? = builder.snapshotName
    public val sourceDatabaseName: String? = builder.sourceDatabaseName
    public val sourceSchemaName: String? = builder.sourceSchemaName
    public val sourceTableName: String? = builder.sourceTableName
    /**
     * Target database and schema are separate from the source ones; nothing here copies source
     * values into null targets.
     */
    public val targetDatabaseName: String? = builder.targetDatabaseName
    public val targetSchemaName: String? = builder.targetSchemaName
    public val workgroupName: String? = builder.workgroupName

    public class Builder {
        public var activateCaseSensitiveIdentifier: Boolean? = null
        public var namespaceName: String? = null
        public var newTableName: String? = null
        public var snapshotName: String? = null
        public var sourceDatabaseName: String? = null
        public var sourceSchemaName: String? = null
        public var sourceTableName: String? = null
        public var targetDatabaseName: String? = null
        public var targetSchemaName: String? = null
        public var workgroupName: String? = null

        public fun build(): RestoreTableFromSnapshotRequest = RestoreTableFromSnapshotRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
