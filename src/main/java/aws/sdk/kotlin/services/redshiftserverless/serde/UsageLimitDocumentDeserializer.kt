/*
 * Reads one usage-limit JSON object from a Deserializer into a UsageLimit model. Seven field
 * descriptors are registered in one object descriptor. deserializeStruct then walks the object's
 * keys and assigns each recognized value to a builder until no field remains. Three of the strings
 * become enum model types through fromValue, and the rest are stored as read.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.UsageLimit
import aws.sdk.kotlin.services.redshiftserverless.model.UsageLimitBreachAction
import aws.sdk.kotlin.services.redshiftserverless.model.UsageLimitPeriod
import aws.sdk.kotlin.services.redshiftserverless.model.UsageLimitUsageType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeUsageLimitDocument(deserializer: Deserializer): UsageLimit {
    val builder = UsageLimit.Builder()
    // amount is the only field read as a Long; every other field is read as a string.
    val AMOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("amount"))
    val BREACHACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("breachAction"))
    val PERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("period"))
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceArn"))
    val USAGELIMITARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("usageLimitArn"))
    val USAGELIMITID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("usageLimitId"))
    val USAGETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("usageType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AMOUNT_DESCRIPTOR)
        field(BREACHACTION_DESCRIPTOR)
        field(PERIOD_DESCRIPTOR)
        field(RESOURCEARN_DESCRIPTOR)
        field(USAGELIMITARN_DESCRIPTOR)
        field(USAGELIMITID_DESCRIPTOR)
        field(USAGETYPE_DESCRIPTOR)
    }

    // Keys may arrive in any order. A key seen twice is assigned twice, so its last value wins,
    // and a key never seen leaves that builder property untouched.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                AMOUNT_DESCRIPTOR.index -> builder.amount = deserializeLong()
                BREACHACTION_DESCRIPTOR.index -> builder.breachAction = UsageLimitBreachAction.fromValue(deserializeString())
                PERIOD_DESCRIPTOR.index -> builder.period = UsageLimitPeriod.fromValue(deserializeString())
                RESOURCEARN_DESCRIPTOR.index -> builder.resourceArn = deserializeString()
                USAGELIMITARN_DESCRIPTOR.index -> builder.usageLimitArn = deserializeString()
                USAGELIMITID_DESCRIPTOR.index -> builder.usageLimitId = deserializeString()
                USAGETYPE_DESCRIPTOR.index -> builder.usageType = UsageLimitUsageType.fromValue(deserializeString())
                // findNextFieldIndex yields null once the object is exhausted, which is the only
                // way out of the loop. Unknown keys fall to else and are skipped, so the next
                // lookup starts at the following key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs after the loop, so it sees every field that was read, and build follows
    // so the model reflects both steps.
    builder.correctErrors()
    return builder.build()
}
