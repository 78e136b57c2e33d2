/*
 * Response wrapping an optional TableRestoreStatus, the same type that
 * GetTableRestoreStatusResponse returns; only Builder.build() can create it.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class RestoreTableFromSnapshotResponse private constructor(builder: Builder) {
    public val tableRestoreStatus: TableRestoreStatus? = builder.tableRestoreStatus

    public class Builder {
        public var tableRestoreStatus: TableRestoreStatus? = null

        public fun build(): RestoreTableFromSnapshotResponse = RestoreTableFromSnapshotResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
