/*
 * Response wrapping one optional ServerlessTrack, the same type that ListTracksResponse returns in
 * its tracks list.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class GetTrackResponse private constructor(builder: Builder) {
    public val track: ServerlessTrack? = builder.track

    public class Builder {
        public var track: ServerlessTrack? = null

        public fun build(): GetTrackResponse = GetTrackResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
