/*
 * Reads a Reservation object from the current position of a shared deserializer into a built
 * Reservation. Seven keys are recognized: capacity as an Int, endDate and startDate as instants,
 * and offeringId, reservationArn, reservationId and status as strings. Any other key is skipped.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.Reservation
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one Reservation JSON object. endDate and startDate are read as ISO 8601 strings, and
 * status is kept as the raw string.
 */
internal fun deserializeReservationDocument(deserializer: Deserializer): Reservation {
    val builder = Reservation.Builder()
    val CAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("capacity"))
    val ENDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("endDate"))
    val OFFERINGID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("offeringId"))
    val RESERVATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("reservationArn"))
    val RESERVATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("reservationId"))
    val STARTDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("startDate"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    // Each descriptor is registered here so findNextFieldIndex can report its index for a matching
    // key; a key whose descriptor is left out of this block is treated as unknown and skipped.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CAPACITY_DESCRIPTOR)
        field(ENDDATE_DESCRIPTOR)
        field(OFFERINGID_DESCRIPTOR)
        field(RESERVATIONARN_DESCRIPTOR)
        field(RESERVATIONID_DESCRIPTOR)
        field(STARTDATE_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    // Keys may arrive in any order, because each one is matched by its descriptor index rather
    // than by position.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Example: {"status": "ACTIVE", "capacity": 8, "extra": true} sets status, then sets
            // capacity to 8, skips extra, and leaves both dates and all three identifiers unset.
            when (findNextFieldIndex()) {
                CAPACITY_DESCRIPTOR.index -> builder.capacity = deserializeInt()
                ENDDATE_DESCRIPTOR.index -> builder.endDate = deserializeInstant(TimestampFormat.ISO_8601)
                OFFERINGID_DESCRIPTOR.index -> builder.offeringId = deserializeString()
                RESERVATIONARN_DESCRIPTOR.index -> builder.reservationArn = deserializeString()
                RESERVATIONID_DESCRIPTOR.index -> builder.reservationId = deserializeString()
                STARTDATE_DESCRIPTOR.index -> builder.startDate = deserializeInstant(TimestampFormat.ISO_8601)
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // The builder is finished after deserializeStruct has consumed the closing brace of the
    // object.
    builder.correctErrors()
    return builder.build()
}
