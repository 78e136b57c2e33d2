/*
 * Describes a reservation: capacity, offering and reservation ids, an ARN, start and end Instants
 * and a String status. All are nullable and taken from Builder when build() runs.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

import java.time.Instant

public class Reservation private constructor(builder: Builder) {
    public val capacity: Int? = builder.capacity
    /**
     * endDate and startDate are independent; nothing here checks that the end falls after the
     * start.
     */
    public val endDate: Instant? = builder.endDate
    public val offeringId: String? = builder.offeringId
    public val reservationArn: String? = builder.reservationArn
    public val reservationId: String? = builder.reservationId
    public val startDate: Instant? = builder.startDate
    public val status: String? = builder.status

    public class Builder {
        public var capacity: Int? = null
        public var endDate: Instant? = null
        public var offeringId: String? = null
        public var reservationArn: String? = null
        public var reservationId: String? = null
        public var startDate: Instant? = null
        public var status: String? = null

        public fun build(): Reservation = Reservation(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
