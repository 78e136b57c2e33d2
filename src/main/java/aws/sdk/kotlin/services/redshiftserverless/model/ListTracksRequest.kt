/*
 * Request for a page of tracks. maxResults is a nullable Int with no range check here, and
 * nextToken is carried as an opaque String.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class ListTracksRequest private constructor(builder: Builder) {
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken

    public class Builder {
        public var maxResults: Int? = null
        public var nextToken: String? = null

        public fun build(): ListTracksRequest = ListTracksRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
