/*
 * Response wrapping an optional TableRestoreStatus; RestoreTableFromSnapshotResponse uses the same
 * status type, so both calls return the same shape.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class GetTableRestoreStatusResponse private constructor(builder: Builder) {
    public val tableRestoreStatus: TableRestoreStatus? = builder.tableRestoreStatus

    public class Builder {
        public var tableRestoreStatus: TableRestoreStatus? = null

        public fun build(): GetTableRestoreStatusResponse = GetTableRestoreStatusResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
