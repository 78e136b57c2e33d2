/*
 * One page of ServerlessTrack results with a nullable nextToken String, the same type as
 * ListTracksRequest.nextToken; the tracks list may be null as well as empty.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class ListTracksResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    public val tracks: List<ServerlessTrack>? = builder.tracks

    public class Builder {
        public var nextToken: String? = null
        public var tracks: List<ServerlessTrack>? = null

        public fun build(): ListTracksResponse = ListTracksResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
