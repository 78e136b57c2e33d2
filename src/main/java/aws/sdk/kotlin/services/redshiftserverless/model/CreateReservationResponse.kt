/*
 * Holds the answer of CreateReservation: one Reservation that is null unless the Builder received
 * one.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class CreateReservationResponse private constructor(builder: Builder) {
    public val reservation: Reservation? = builder.reservation

    public class Builder {
        public var reservation: Reservation? = null

        public fun build(): CreateReservationResponse = CreateReservationResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
