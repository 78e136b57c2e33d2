/*
 * Holds the input for CreateReservation: an optional offering id and an optional Int capacity. A
 * null capacity means unset, which is distinct from zero.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class CreateReservationRequest private constructor(builder: Builder) {
    public val capacity: Int? = builder.capacity
    public val offeringId: String? = builder.offeringId

    public class Builder {
        public var capacity: Int? = null
        public var offeringId: String? = null

        public fun build(): CreateReservationRequest = CreateReservationRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
