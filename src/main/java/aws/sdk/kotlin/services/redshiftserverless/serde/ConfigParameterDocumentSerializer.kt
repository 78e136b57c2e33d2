/*
 * Writes a ConfigParameter as a JSON object. Its two string fields use the same wire names that
 * deserializeConfigParameterDocument reads, so a value written here can be read back by that
 * function.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.ConfigParameter
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeConfigParameterDocument(serializer: Serializer, input: ConfigParameter) {
    val PARAMETERKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("parameterKey"))
    val PARAMETERVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("parameterValue"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PARAMETERKEY_DESCRIPTOR)
        field(PARAMETERVALUE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property is left out of the object rather than written as null. When both
        // properties are null, the struct has no fields.
        input.parameterKey?.let { field(PARAMETERKEY_DESCRIPTOR, it) }
        input.parameterValue?.let { field(PARAMETERVALUE_DESCRIPTOR, it) }
    }
}
