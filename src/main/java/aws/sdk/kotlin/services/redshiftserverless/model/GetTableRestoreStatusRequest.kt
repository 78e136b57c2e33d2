/*
 * Request carrying one optional table restore request id as a String; build() accepts a null or
 * empty id without complaint.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class GetTableRestoreStatusRequest private constructor(builder: Builder) {
    public val tableRestoreRequestId: String? = builder.tableRestoreRequestId

    public class Builder {
        public var tableRestoreRequestId: String? = null

        public fun build(): GetTableRestoreStatusRequest = GetTableRestoreStatusRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
