/*
 * Turns one JSON object into a TableRestoreStatus model by matching each key against thirteen
 * field descriptors and copying recognized values onto a builder. It takes the caller's
 * deserializer rather than raw bytes, so a caller reading a larger document can pass in its own
 * deserializer, positioned at this object. The keys are read in a single pass, and any key that
 * matches no descriptor is skipped, so extra members in the input do not stop the read. Only after
 * the loop ends does the builder get corrected and built.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.TableRestoreStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one TableRestoreStatus JSON object. requestTime is read as an ISO 8601 string, and
 * status is kept as the raw string.
 */
internal fun deserializeTableRestoreStatusDocument(deserializer: Deserializer): TableRestoreStatus {
    // A fresh builder is made per call, and each member stays unset until its key is read, so an
    // empty object {} leaves every member unset.
    val builder = TableRestoreStatus.Builder()
    // The descriptors are local and rebuilt on every call. Each one pairs the JSON key to match
    // with the kind of value expected under it.
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val NAMESPACENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("namespaceName"))
    val NEWTABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("newTableName"))
    // requestTime is the only member declared as a timestamp, and every other descriptor here is a
    // string.
    val REQUESTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("requestTime"))
    val SNAPSHOTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("snapshotName"))
    val SOURCEDATABASENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceDatabaseName"))
    val SOURCESCHEMANAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceSchemaName"))
    val SOURCETABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceTableName"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val TABLERESTOREREQUESTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tableRestoreRequestId"))
    val TARGETDATABASENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("targetDatabaseName"))
    val TARGETSCHEMANAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("targetSchemaName"))
    val WORKGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workgroupName"))
    // Passing a descriptor to field() is what gives it the index compared in the loop below, so
    // any member read there must also be registered here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(NAMESPACENAME_DESCRIPTOR)
        field(NEWTABLENAME_DESCRIPTOR)
        field(REQUESTTIME_DESCRIPTOR)
        field(SNAPSHOTNAME_DESCRIPTOR)
        field(SOURCEDATABASENAME_DESCRIPTOR)
        field(SOURCESCHEMANAME_DESCRIPTOR)
        field(SOURCETABLENAME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TABLERESTOREREQUESTID_DESCRIPTOR)
        field(TARGETDATABASENAME_DESCRIPTOR)
        field(TARGETSCHEMANAME_DESCRIPTOR)
        field(WORKGROUPNAME_DESCRIPTOR)
    }

    // deserializeStruct enters the JSON object and runs the block against it, and the loop
    // consumes one key and its value per turn.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex yields null once the object's end is reached, which breaks the
            // loop. A key that matches no descriptor lands in else, and its whole value, nested or
            // not, is skipped.
            when (findNextFieldIndex()) {
                // If the input repeats a key, the assignment runs again, so the later value wins.
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                NAMESPACENAME_DESCRIPTOR.index -> builder.namespaceName = deserializeString()
                NEWTABLENAME_DESCRIPTOR.index -> builder.newTableName = deserializeString()
                // The text must be in ISO 8601 form. A value in another shape fails inside
                // deserializeInstant, and the exception leaves this function uncaught.
                REQUESTTIME_DESCRIPTOR.index -> builder.requestTime = deserializeInstant(TimestampFormat.ISO_8601)
                SNAPSHOTNAME_DESCRIPTOR.index -> builder.snapshotName = deserializeString()
                SOURCEDATABASENAME_DESCRIPTOR.index -> builder.sourceDatabaseName = deserializeString()
                SOURCESCHEMANAME_DESCRIPTOR.index -> builder.sourceSchemaName = deserializeString()
                SOURCETABLENAME_DESCRIPTOR.index -> builder.sourceTableName = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()
                TABLERESTOREREQUESTID_DESCRIPTOR.index -> builder.tableRestoreRequestId = deserializeString()
                TARGETDATABASENAME_DESCRIPTOR.index -> builder.targetDatabaseName = deserializeString()
                TARGETSCHEMANAME_DESCRIPTOR.index -> builder.targetSchemaName = deserializeString()
                WORKGROUPNAME_DESCRIPTOR.index -> builder.workgroupName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs after the loop, so it sees every member the input set, and only then is
    // build() called.
    builder.correctErrors()
    return builder.build()
}
