/*
 * Pairs a track name with a workgroup version string as an immutable value. build() copies both
 * from the Builder, and each is null when unset.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class UpdateTarget private constructor(builder: Builder) {
    public val trackName: String? = builder.trackName
    public val workgroupVersion: String? = builder.workgroupVersion

    public class Builder {
        public var trackName: String? = null
        public var workgroupVersion: String? = null

        public fun build(): UpdateTarget = UpdateTarget(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
