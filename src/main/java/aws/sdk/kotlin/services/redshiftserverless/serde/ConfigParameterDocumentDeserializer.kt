/*
 * Reads one JSON object into a ConfigParameter. Two field descriptors map the wire names
 * parameterKey and parameterValue to indexes, and the struct loop fills a builder one field at a
 * time. The builder is corrected and built only after the whole object has been consumed.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.ConfigParameter
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeConfigParameterDocument(deserializer: Deserializer): ConfigParameter {
    val builder = ConfigParameter.Builder()
    val PARAMETERKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("parameterKey"))
    val PARAMETERVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("parameterValue"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PARAMETERKEY_DESCRIPTOR)
        field(PARAMETERVALUE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each pass asks for the next known field index. A key not described above is consumed
            // with skipValue, so extra keys are passed over without stopping the loop.
            when (findNextFieldIndex()) {
                PARAMETERKEY_DESCRIPTOR.index -> builder.parameterKey = deserializeString()
                PARAMETERVALUE_DESCRIPTOR.index -> builder.parameterValue = deserializeString()
                // A null index means the object has ended, which is the loop's only exit.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs after the loop so that it sees every field the object set.
    builder.correctErrors()
    return builder.build()
}
