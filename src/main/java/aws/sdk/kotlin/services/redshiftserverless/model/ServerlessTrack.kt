/*
 * Describes a track by name, with a workgroup version String and a list of UpdateTarget entries;
 * each is nullable and read from Builder when build() runs.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class ServerlessTrack private constructor(builder: Builder) {
    public val trackName: String? = builder.trackName
    public val updateTargets: List<UpdateTarget>? = builder.updateTargets
    public val workgroupVersion: String? = builder.workgroupVersion

    public class Builder {
        public var trackName: String? = null
        public var updateTargets: List<UpdateTarget>? = null
        public var workgroupVersion: String? = null

        public fun build(): ServerlessTrack = ServerlessTrack(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
