/*
 * Request holding the optional track name to fetch; only Builder.build() can construct it, through
 * the private constructor.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class GetTrackRequest private constructor(builder: Builder) {
    public val trackName: String? = builder.trackName

    public class Builder {
        public var trackName: String? = null

        public fun build(): GetTrackRequest = GetTrackRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
