/*
 * Reads an S3TablePublishStatus from a JSON object by walking its members one at a time and
 * copying each known one into a builder. The map and list members are read with nested loops that
 * throw on any null value inside them. Keys that match no descriptor are skipped. After the object
 * ends, correctErrors runs on the builder before build makes the result.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.S3TableGranularity
import aws.sdk.kotlin.services.redshiftserverless.model.S3TablePublishStatus
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeS3TablePublishStatusDocument(deserializer: Deserializer): S3TablePublishStatus {
    val builder = S3TablePublishStatus.Builder()
    val ENABLEDALL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enabledAll"))
    val LASTINGESTIONTIMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("lastIngestionTimes"))
    val S3TABLEGRANULARITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("s3TableGranularity"))
    val S3TABLENAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("s3TableNamespace"))
    val S3TABLES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("s3Tables"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENABLEDALL_DESCRIPTOR)
        field(LASTINGESTIONTIMES_DESCRIPTOR)
        field(S3TABLEGRANULARITY_DESCRIPTOR)
        field(S3TABLENAMESPACE_DESCRIPTOR)
        field(S3TABLES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex gives the index of the next member's descriptor, or null at the
            // end of the object. For a key not listed in OBJ_DESCRIPTOR it gives an index that
            // matches no branch, which falls to skipValue so the reader stays in step.
            when (findNextFieldIndex()) {
                ENABLEDALL_DESCRIPTOR.index -> builder.enabledAll = deserializeBoolean()
                // A fresh map is built each time this member is read. A repeated key inside it
                // keeps the last value: {"a":"1","a":"2"} ends with a mapped to "2".
                LASTINGESTIONTIMES_DESCRIPTOR.index -> builder.lastIngestionTimes = deserializer.deserializeMap(LASTINGESTIONTIMES_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // nextHasValue is false for a JSON null, so {"t1": null} throws here
                        // rather than putting a null into the String map.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'lastIngestionTimes'.")
                        val value0 = deserializeString()
                        col0[key0] = value0
                    }
                    col0
                }
                // The raw string is passed through S3TableGranularity.fromValue, and the builder
                // holds the enum-typed result.
                S3TABLEGRANULARITY_DESCRIPTOR.index -> builder.s3TableGranularity = deserializeString().let { S3TableGranularity.fromValue(it) }
                S3TABLENAMESPACE_DESCRIPTOR.index -> builder.s3TableNamespace = deserializeString()
                S3TABLES_DESCRIPTOR.index -> builder.s3Tables = deserializer.deserializeList(S3TABLES_DESCRIPTOR) {
                    val col1 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // In the same way, an element list such as ["a", null] throws instead of
                        // adding the null.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 's3Tables'.")
                        val el0 = deserializeString()
                        col1.add(el0)
                    }
                    col1
                }
                // This is the only way out of the while (true) loop, and it is taken once the
                // object has no more members.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // It runs after every member has been read, so it sees the final values, and before build
    // produces the result.
    builder.correctErrors()
    return builder.build()
}
