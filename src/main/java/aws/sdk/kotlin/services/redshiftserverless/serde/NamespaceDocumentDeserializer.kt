/*
 * Reads one JSON object from a Redshift Serverless response into a Namespace model. A field
 * descriptor is built for each JSON key and registered in an object descriptor. The function then
 * walks the object's keys one at a time and sends each to a setter on a Namespace.Builder. Most
 * string values are copied straight across, and the creation date is parsed as an ISO 8601
 * timestamp. Two keys hold lists, one holds a nested object read by a separate deserializer, and
 * two string values are mapped to typed values. Keys are handled in whatever order the document
 * gives them, and the builder is finalized only after the object ends.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.LogExport
import aws.sdk.kotlin.services.redshiftserverless.model.Namespace
import aws.sdk.kotlin.services.redshiftserverless.model.NamespaceStatus
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

public fun deserializeNamespaceDocument(deserializer: Deserializer): Namespace {
    val builder = Namespace.Builder()
    // Each descriptor pairs a serial kind with the JSON key it matches, and the kind tells the
    // deserializer what shape of value to expect. For example, iamRoles is a List and
    // s3TablePublishStatus is a Struct.
    val adminPasswordSecretArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("adminPasswordSecretArn"))
    val adminPasswordSecretKmsKeyIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("adminPasswordSecretKmsKeyId"))
    val adminUsernameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("adminUsername"))
    val catalogArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("catalogArn"))
    val creationDateDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationDate"))
    val dbNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dbName"))
    val defaultIamRoleArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("defaultIamRoleArn"))
    val iamRolesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("iamRoles"))
    val kmsKeyIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kmsKeyId"))
    val lakehouseRegistrationStatusDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("lakehouseRegistrationStatus"))
    val logExportsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("logExports"))
    val namespaceArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("namespaceArn"))
    val namespaceIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("namespaceId"))
    val namespaceNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("namespaceName"))
    val s3TablePublishStatusDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("s3TablePublishStatus"))
    val statusDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    // Registering the descriptors here lets the struct deserializer map an incoming key such as
    // "dbName" to dbNameDescriptor. A descriptor declared above but left out of this list would
    // have no key mapped to it.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(adminPasswordSecretArnDescriptor)
        field(adminPasswordSecretKmsKeyIdDescriptor)
        field(adminUsernameDescriptor)
        field(catalogArnDescriptor)
        field(creationDateDescriptor)
        field(dbNameDescriptor)
        field(defaultIamRoleArnDescriptor)
        field(iamRolesDescriptor)
        field(kmsKeyIdDescriptor)
        field(lakehouseRegistrationStatusDescriptor)
        field(logExportsDescriptor)
        field(namespaceArnDescriptor)
        field(namespaceIdDescriptor)
        field(namespaceNameDescriptor)
        field(s3TablePublishStatusDescriptor)
        field(statusDescriptor)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex returns the index of the next key's descriptor, or null once the
            // object is closed. A key that appears twice keeps its later value, since each branch
            // assigns. A key that never appears leaves its builder property unset.
            when (findNextFieldIndex()) {
                adminPasswordSecretArnDescriptor.index -> builder.adminPasswordSecretArn = deserializeString()

                adminPasswordSecretKmsKeyIdDescriptor.index -> builder.adminPasswordSecretKmsKeyId = deserializeString()

                adminUsernameDescriptor.index -> builder.adminUsername = deserializeString()

                catalogArnDescriptor.index -> builder.catalogArn = deserializeString()

                // The value is read as an ISO 8601 string, not as epoch seconds.
                creationDateDescriptor.index -> builder.creationDate = deserializeInstant(TimestampFormat.ISO_8601)

                dbNameDescriptor.index -> builder.dbName = deserializeString()

                defaultIamRoleArnDescriptor.index -> builder.defaultIamRoleArn = deserializeString()

                // An empty JSON array gives an empty list. A null element is not dropped; it ends
                // the whole read with a DeserializationException.
                iamRolesDescriptor.index -> builder.iamRoles = deserializer.deserializeList(iamRolesDescriptor) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            throw DeserializationException("Invalid server response, missing required field from 'iamRoles'.")
                        }
                        col0.add(el0)
                    }
                    col0
                }

                kmsKeyIdDescriptor.index -> builder.kmsKeyId = deserializeString()

                lakehouseRegistrationStatusDescriptor.index -> builder.lakehouseRegistrationStatus = deserializeString()

                logExportsDescriptor.index -> builder.logExports = deserializer.deserializeList(logExportsDescriptor) {
                    val col1 = mutableListOf<LogExport>()
                    while (hasNextElement()) {
                        val el1 = if (nextHasValue()) {
                            // Each element string is passed through LogExport.fromValue, so the
                            // list holds LogExport values rather than raw strings.
                            LogExport.fromValue(deserializeString())
                        } else {
                            throw DeserializationException("Invalid server response, missing required field from 'logExports'.")
                        }
                        col1.add(el1)
                    }
                    col1
                }

                namespaceArnDescriptor.index -> builder.namespaceArn = deserializeString()

                namespaceIdDescriptor.index -> builder.namespaceId = deserializeString()

                namespaceNameDescriptor.index -> builder.namespaceName = deserializeString()

                // The nested object is read by its own document deserializer on the same stream.
                // That deserializer consumes the whole sub-object before this loop asks for the
                // next key.
                s3TablePublishStatusDescriptor.index -> builder.s3TablePublishStatus = deserializeS3TablePublishStatusDocument(deserializer)

                statusDescriptor.index -> builder.status = NamespaceStatus.fromValue(deserializeString())

                // Trace for {"dbName":"dev","extra":1}: dbName is set to "dev". Then "extra"
                // matches no registered descriptor, so it falls to skipValue and its value is
                // consumed. The next call returns null and the loop ends.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs only after every key has been read, so it sees the builder's final state
    // before build creates the Namespace.
    builder.correctErrors()
    return builder.build()
}
