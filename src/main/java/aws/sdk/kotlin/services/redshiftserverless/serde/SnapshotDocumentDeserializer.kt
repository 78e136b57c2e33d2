/*
 * Turns one JSON object into a Snapshot model. It declares a field descriptor for each JSON member
 * name and registers them all in an object descriptor. It then reads members in whatever order the
 * deserializer reports them, matching each by its descriptor's index. Each recognized value goes
 * onto a Snapshot.Builder: the two string lists are filled element by element, the status text
 * goes through SnapshotStatus.fromValue, and both timestamps are read as ISO 8601. Members that
 * match no branch are skipped, and once the object ends the builder's correctErrors runs before
 * build produces the result.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.Snapshot
import aws.sdk.kotlin.services.redshiftserverless.model.SnapshotStatus
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Consumes the whole object from the given deserializer. A builder member whose key never appears
 * in the input is never assigned here.
 */
internal fun deserializeSnapshotDocument(deserializer: Deserializer): Snapshot {
    val builder = Snapshot.Builder()
    // Each descriptor pairs the read the code expects (SerialKind) with the exact JSON key it
    // matches. Editing a name string changes which key fills the builder member, and a misspelt
    // key falls through to skipValue without any error.
    val accountsWithProvisionedRestoreAccessDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("accountsWithProvisionedRestoreAccess"))
    val accountsWithRestoreAccessDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("accountsWithRestoreAccess"))
    val actualIncrementalBackupSizeInMegaBytesDescriptor = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("actualIncrementalBackupSizeInMegaBytes"))
    val adminPasswordSecretArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("adminPasswordSecretArn"))
    val adminPasswordSecretKmsKeyIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("adminPasswordSecretKmsKeyId"))
    val adminUsernameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("adminUsername"))
    val backupProgressInMegaBytesDescriptor = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("backupProgressInMegaBytes"))
    val currentBackupRateInMegaBytesPerSecondDescriptor = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("currentBackupRateInMegaBytesPerSecond"))
    val elapsedTimeInSecondsDescriptor = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("elapsedTimeInSeconds"))
    val estimatedSecondsToCompletionDescriptor = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("estimatedSecondsToCompletion"))
    val kmsKeyIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kmsKeyId"))
    val namespaceArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("namespaceArn"))
    val namespaceNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("namespaceName"))
    val ownerAccountDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ownerAccount"))
    val snapshotArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("snapshotArn"))
    val snapshotCreateTimeDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("snapshotCreateTime"))
    val snapshotNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("snapshotName"))
    val snapshotRemainingDaysDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("snapshotRemainingDays"))
    val snapshotRetentionPeriodDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("snapshotRetentionPeriod"))
    val snapshotRetentionStartTimeDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("snapshotRetentionStartTime"))
    val statusDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val totalBackupSizeInMegaBytesDescriptor = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("totalBackupSizeInMegaBytes"))

    // The when below can only match descriptors registered in this block, because
    // findNextFieldIndex reports fields by the index this object descriptor knows them under. A
    // new member needs a descriptor, a field call here and a branch below.
    val objDescriptor = SdkObjectDescriptor.build {
        field(accountsWithProvisionedRestoreAccessDescriptor)
        field(accountsWithRestoreAccessDescriptor)
        field(actualIncrementalBackupSizeInMegaBytesDescriptor)
        field(adminPasswordSecretArnDescriptor)
        field(adminPasswordSecretKmsKeyIdDescriptor)
        field(adminUsernameDescriptor)
        field(backupProgressInMegaBytesDescriptor)
        field(currentBackupRateInMegaBytesPerSecondDescriptor)
        field(elapsedTimeInSecondsDescriptor)
        field(estimatedSecondsToCompletionDescriptor)
        field(kmsKeyIdDescriptor)
        field(namespaceArnDescriptor)
        field(namespaceNameDescriptor)
        field(ownerAccountDescriptor)
        field(snapshotArnDescriptor)
        field(snapshotCreateTimeDescriptor)
        field(snapshotNameDescriptor)
        field(snapshotRemainingDaysDescriptor)
        field(snapshotRetentionPeriodDescriptor)
        field(snapshotRetentionStartTimeDescriptor)
        field(statusDescriptor)
        field(totalBackupSizeInMegaBytesDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        // Runs once per member present in the object, in input order, not in descriptor order. The
        // label lets the null branch leave the while loop rather than only the when.
        loop@while (true) {
            when (findNextFieldIndex()) {
                accountsWithProvisionedRestoreAccessDescriptor.index -> {
                    // Builds a new list for this member. An empty JSON array still assigns an
                    // empty list, not null. For example, ["111","222"] yields a list of two
                    // strings in that order.
                    val col0 = mutableListOf<String>()
                    deserializer.deserializeList(accountsWithProvisionedRestoreAccessDescriptor) {
                        while (hasNextElement()) {
                            // A JSON null inside the array makes nextHasValue false, which throws
                            // and aborts the whole snapshot, so a list can never hold a null
                            // element.
                            val el0 = if (nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'accountsWithProvisionedRestoreAccess'.") }
                            col0.add(el0)
                        }
                    }
                    // If the key occurs twice in one object, the second list replaces the first
                    // rather than extending it. The scalar branches behave the same way: the last
                    // value wins.
                    builder.accountsWithProvisionedRestoreAccess = col0
                }

                // Handled exactly like the list above, but into its own separate list and builder
                // member.
                accountsWithRestoreAccessDescriptor.index -> {
                    val col0 = mutableListOf<String>()
                    deserializer.deserializeList(accountsWithRestoreAccessDescriptor) {
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'accountsWithRestoreAccess'.") }
                            col0.add(el0)
                        }
                    }
                    builder.accountsWithRestoreAccess = col0
                }

                // Each scalar branch uses the read that matches the SerialKind given in its
                // descriptor: Double for the megabyte figures, Long for the second counts, Int for
                // the day counts.
                actualIncrementalBackupSizeInMegaBytesDescriptor.index -> builder.actualIncrementalBackupSizeInMegaBytes = deserializeDouble()
                adminPasswordSecretArnDescriptor.index -> builder.adminPasswordSecretArn = deserializeString()
                adminPasswordSecretKmsKeyIdDescriptor.index -> builder.adminPasswordSecretKmsKeyId = deserializeString()
                adminUsernameDescriptor.index -> builder.adminUsername = deserializeString()
                backupProgressInMegaBytesDescriptor.index -> builder.backupProgressInMegaBytes = deserializeDouble()
                currentBackupRateInMegaBytesPerSecondDescriptor.index -> builder.currentBackupRateInMegaBytesPerSecond = deserializeDouble()
                // Elapsed and estimated times are read as Long, so whole-second values beyond the
                // Int range are kept.
                elapsedTimeInSecondsDescriptor.index -> builder.elapsedTimeInSeconds = deserializeLong()
                estimatedSecondsToCompletionDescriptor.index -> builder.estimatedSecondsToCompletion = deserializeLong()
                kmsKeyIdDescriptor.index -> builder.kmsKeyId = deserializeString()
                namespaceArnDescriptor.index -> builder.namespaceArn = deserializeString()
                namespaceNameDescriptor.index -> builder.namespaceName = deserializeString()
                ownerAccountDescriptor.index -> builder.ownerAccount = deserializeString()
                snapshotArnDescriptor.index -> builder.snapshotArn = deserializeString()
                // Both timestamps are parsed as ISO 8601 text. Changing the format here without
                // changing it on the other timestamp would make the two members parse differently.
                snapshotCreateTimeDescriptor.index -> builder.snapshotCreateTime = deserializeInstant(TimestampFormat.ISO_8601)
                snapshotNameDescriptor.index -> builder.snapshotName = deserializeString()
                snapshotRemainingDaysDescriptor.index -> builder.snapshotRemainingDays = deserializeInt()
                snapshotRetentionPeriodDescriptor.index -> builder.snapshotRetentionPeriod = deserializeInt()
                snapshotRetentionStartTimeDescriptor.index -> builder.snapshotRetentionStartTime = deserializeInstant(TimestampFormat.ISO_8601)
                // The raw string is read first and then converted, so the builder holds a
                // SnapshotStatus value and never the text itself.
                statusDescriptor.index -> builder.status = deserializeString().let { value -> SnapshotStatus.fromValue(value) }
                totalBackupSizeInMegaBytesDescriptor.index -> builder.totalBackupSizeInMegaBytes = deserializeDouble()
                // A null index means the object has no more members. Any other index that no
                // branch matches goes to skipValue, which consumes that member's value so the next
                // lookup starts at the following key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after every member present in the input has been read, so it works on the fully
    // parsed builder state just before build.
    builder.correctErrors()
    return builder.build()
}
