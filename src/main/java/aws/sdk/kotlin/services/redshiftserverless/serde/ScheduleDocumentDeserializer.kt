/*
 * Reads a Schedule union from a JSON object that is expected to name one member: "at" as a number
 * of epoch seconds, or "cron" as a string. Each member that is read overwrites the single value
 * variable, so the last member seen decides the variant. The "__type" key is ignored through
 * IgnoreKey.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.Schedule
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.IgnoreKey
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeScheduleDocument(deserializer: Deserializer): Schedule {
    var value: Schedule? = null
    val AT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("at"))
    val CRON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("cron"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(IgnoreKey("__type"))
        field(AT_DESCRIPTOR)
        field(CRON_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                AT_DESCRIPTOR.index -> {
                    value = Schedule.At(deserializeInstant(TimestampFormat.EPOCH_SECONDS))
                }
                CRON_DESCRIPTOR.index -> {
                    value = Schedule.Cron(deserializeString())
                }
                null -> break@loop
                else -> {
                    // Members this client doesn't know are kept as an unknown variant
                    skipValue()
                    // Any other key still produces a value, so {"x":1} gives SdkUnknown rather
                    // than an error.
                    value = Schedule.SdkUnknown
                }
            }
        }
    }
    // An empty object, or one holding only "__type", leaves value null and throws here.
    return value ?: throw DeserializationException("Deserialized union value unexpectedly null: Schedule")
}
