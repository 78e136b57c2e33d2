/*
 * Reads a JSON object into CreateSnapshotScheduleActionParameters. Descriptors register four keys
 * (namespaceName, retentionPeriod, snapshotNamePrefix, tags) under field indexes.
 * deserializeStruct then loops, asking for the next field index and storing each value on a
 * builder until no fields remain. Tags are read element by element through deserializeTagDocument,
 * and the builder is corrected and then built.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.CreateSnapshotScheduleActionParameters
import aws.sdk.kotlin.services.redshiftserverless.model.Tag
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeCreateSnapshotScheduleActionParametersDocument(deserializer: Deserializer): CreateSnapshotScheduleActionParameters {
    val builder = CreateSnapshotScheduleActionParameters.Builder()
    val NAMESPACENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("namespaceName"))
    val RETENTIONPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("retentionPeriod"))
    val SNAPSHOTNAMEPREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("snapshotNamePrefix"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAMESPACENAME_DESCRIPTOR)
        field(RETENTIONPERIOD_DESCRIPTOR)
        field(SNAPSHOTNAMEPREFIX_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while(true) {
            // A null result means the object has ended and stops the loop. Any index that matches
            // no descriptor falls to skipValue, so unexpected keys are passed over rather than
            // failing the read.
            when (findNextFieldIndex()) {
                // Values are assigned straight onto the builder, so if a key appears twice the
                // later value replaces the earlier one.
                NAMESPACENAME_DESCRIPTOR.index -> builder.namespaceName = deserializeString()
                        RETENTIONPERIOD_DESCRIPTOR.index -> builder.retentionPeriod = deserializeInt()
                        SNAPSHOTNAMEPREFIX_DESCRIPTOR.index -> builder.snapshotNamePrefix = deserializeString()
                        TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeList(TAGS_DESCRIPTOR) {
                        val col0 = mutableListOf<Tag>()
                        while(hasNextElement()) {
                            // A null element inside tags throws DeserializationException rather
                            // than being dropped, so one null entry fails the whole response.
                            val el0 = if (nextHasValue()) {
                                deserializeTagDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'tags'.")
                            }
                            col0.add(el0)
                        }
                        col0
                    }
                    null -> break@loop
                else -> skipValue()
            }
        }
        // correctErrors runs after the loop, once every field present in the JSON has been set,
        // and before build is called.
        builder.correctErrors()
    }
    return builder.build()
}
