/*
 * Publish settings and state for S3 tables: an enabledAll flag, a table namespace, a list of table
 * Strings, a granularity and a map of last ingestion times. Each is nullable and read from Builder
 * by build().
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class S3TablePublishStatus private constructor(builder: Builder) {
    public val enabledAll: Boolean? = builder.enabledAll
    /**
     * Both keys and values are Strings; the times are not parsed into Instant here.
     */
    public val lastIngestionTimes: Map<String, String>? = builder.lastIngestionTimes
    public val s3TableGranularity: S3TableGranularity? = builder.s3TableGranularity
    public val s3TableNamespace: String? = builder.s3TableNamespace
    public val s3Tables: List<String>? = builder.s3Tables

    public class Builder {
        public var enabledAll: Boolean? = null
        public var lastIngestionTimes: Map<String, String>? = null
        public var s3TableGranularity: S3TableGranularity? = null
        public var s3TableNamespace: String? = null
        public var s3Tables: List<String>? = null

        public fun build(): S3TablePublishStatus = S3TablePublishStatus(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
