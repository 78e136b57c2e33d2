/*
 * Exercises namespace, snapshot, restore and copy-configuration operations end to end. Each
 * request goes through RedshiftServerlessClient to a RedshiftServerlessStandIn, and the test
 * checks the fields of the parsed response. By default JUnit creates a new test instance per
 * method, so each test gets its own service, seeded with recovery point rp-1, copy configuration
 * copy-1 and workgroup analytics, plus a client pointed at its url; @AfterEach closes both. Helper
 * functions create the "sales" namespace, the "monday" snapshot and a table restore in the order
 * later calls depend on. Several tests assert that values such as lists, enums, ARNs and times
 * survive the trip through the serializers and deserializers.
 */
package aws.sdk.kotlin.services.redshiftserverless

import aws.sdk.kotlin.services.redshiftserverless.model.ConvertRecoveryPointToSnapshotRequest
import aws.sdk.kotlin.services.redshiftserverless.model.CreateNamespaceRequest
import aws.sdk.kotlin.services.redshiftserverless.model.CreateSnapshotRequest
import aws.sdk.kotlin.services.redshiftserverless.model.DeleteSnapshotCopyConfigurationRequest
import aws.sdk.kotlin.services.redshiftserverless.model.DeleteSnapshotRequest
import aws.sdk.kotlin.services.redshiftserverless.model.GetSnapshotRequest
import aws.sdk.kotlin.services.redshiftserverless.model.GetTableRestoreStatusRequest
import aws.sdk.kotlin.services.redshiftserverless.model.LogExport
import aws.sdk.kotlin.services.redshiftserverless.model.Namespace
import aws.sdk.kotlin.services.redshiftserverless.model.NamespaceStatus
import aws.sdk.kotlin.services.redshiftserverless.model.ResourceNotFoundException
import aws.sdk.kotlin.services.redshiftserverless.model.RestoreFromRecoveryPointRequest
import aws.sdk.kotlin.services.redshiftserverless.model.RestoreFromSnapshotRequest
import aws.sdk.kotlin.services.redshiftserverless.model.RestoreTableFromSnapshotRequest
import aws.sdk.kotlin.services.redshiftserverless.model.Snapshot
import aws.sdk.kotlin.services.redshiftserverless.model.SnapshotStatus
import aws.sdk.kotlin.services.redshiftserverless.model.Tag
import aws.sdk.kotlin.services.redshiftserverless.model.TableRestoreStatus
import aws.sdk.kotlin.services.redshiftserverless.model.UpdateLakehouseConfigurationRequest
import aws.sdk.kotlin.services.redshiftserverless.model.UpdateNamespaceRequest
import aws.sdk.kotlin.services.redshiftserverless.model.UpdateSnapshotRequest
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import standin.RedshiftServerlessStandIn

/**
 * The namespace and snapshot operations, each called through the client against the stand-in.
 */
class NamespaceAndSnapshotOperationsTest {
    /**
     * The seeds let tests use recovery-point and copy-configuration operations without creating
     * them first. rp-1 belongs to namespace sales and workgroup analytics, which the
     * recovery-point tests rely on.
     */
    private val service = RedshiftServerlessStandIn(
        recoveryPoints = listOf(mapOf("recoveryPointId" to "rp-1", "namespaceName" to "sales", "workgroupName" to "analytics")),
        snapshotCopyConfigurations = listOf(
            mapOf(
                "snapshotCopyConfigurationId" to "copy-1", "namespaceName" to "sales",
                "destinationRegion" to "eu-west-1", "snapshotRetentionPeriod" to 14,
            ),
        ),
        workgroups = listOf(mapOf("workgroupName" to "analytics")),
    )
    /**
     * Built during construction, so it targets this instance's own service url.
     */
    private val client = RedshiftServerlessClient(service.url)

    @AfterEach
    fun stop() {
        // The client is closed before the service it talks to.
        client.close()
        service.close()
    }

    /**
     * Creates sales with two IAM roles, two log exports and two tags. The !! fails the test with a
     * NullPointerException if the response carries no namespace.
     */
    private fun newNamespace(): Namespace = client.createNamespace(
        CreateNamespaceRequest.Builder().apply {
            namespaceName = "sales"
            dbName = "dev"
            iamRoles = listOf("arn:aws:iam::1:role/load", "arn:aws:iam::1:role/query")
            logExports = listOf(LogExport.UserLog, LogExport.ConnectionLog)
            tags = listOf(tag("team", "data"), tag("stage", "test"))
        }.build(),
    ).namespace!!

    /**
     * Every caller runs newNamespace first, since the snapshot is requested for namespace sales.
     */
    private fun newSnapshot(): Snapshot = client.createSnapshot(
        CreateSnapshotRequest.Builder().apply {
            namespaceName = "sales"
            snapshotName = "monday"
            retentionPeriod = 7
            tags = listOf(tag("team", "data"), tag("stage", "test"))
        }.build(),
    ).snapshot!!

    /**
     * The parameters are named tagKey and tagValue because inside apply a parameter named key
     * would resolve ahead of the builder's key property, so key = key would not set the builder's
     * property.
     */
    private fun tag(tagKey: String, tagValue: String) = Tag.Builder().apply { key = tagKey; value = tagValue }.build()

    /**
     * Creates the namespace and snapshot, then restores table orders from database dev in snapshot
     * monday as orders_restored. Both table-restore tests share this helper.
     */
    private fun restoreTable(): TableRestoreStatus {
        newNamespace()
        newSnapshot()
        return client.restoreTableFromSnapshot(
            RestoreTableFromSnapshotRequest.Builder().apply {
                namespaceName = "sales"
                workgroupName = "analytics"
                snapshotName = "monday"
                sourceDatabaseName = "dev"
                sourceTableName = "orders"
                newTableName = "orders_restored"
            }.build(),
        ).tableRestoreStatus!!
    }

    @Test
    fun createNamespace() {
        val namespace = newNamespace()
        assertEquals("sales", namespace.namespaceName)
        assertEquals("dev", namespace.dbName)
        // The roles come back in the order they were sent.
        assertEquals(listOf("arn:aws:iam::1:role/load", "arn:aws:iam::1:role/query"), namespace.iamRoles)
        // LogExport values are read back from their wire strings into the same enum constants.
        assertEquals(listOf(LogExport.UserLog, LogExport.ConnectionLog), namespace.logExports)
        assertEquals(NamespaceStatus.Available, namespace.status)
        // The ARN ends with the id the service assigned to the namespace.
        assertEquals(true, namespace.namespaceArn!!.endsWith(namespace.namespaceId!!))
        assertNotNull(namespace.creationDate)
    }

    @Test
    fun updateNamespace() {
        newNamespace()
        // Only namespaceName, adminUsername and iamRoles are set, and the null members are left
        // out of the JSON body.
        val namespace = client.updateNamespace(
            UpdateNamespaceRequest.Builder().apply {
                namespaceName = "sales"
                adminUsername = "owner"
                iamRoles = listOf("arn:aws:iam::1:role/a", "arn:aws:iam::1:role/b")
            }.build(),
        ).namespace!!
        assertEquals("owner", namespace.adminUsername)
        assertEquals(listOf("arn:aws:iam::1:role/a", "arn:aws:iam::1:role/b"), namespace.iamRoles)
        // dbName was not sent, so it keeps the value from creation.
        assertEquals("dev", namespace.dbName)
    }

    @Test
    fun updateLakehouseConfiguration() {
        newNamespace()
        // dryRun is left unset, so the update is applied instead of being refused with
        // DryRunException as in ErrorAnswersTest.
        val response = client.updateLakehouseConfiguration(
            UpdateLakehouseConfigurationRequest.Builder().apply {
                namespaceName = "sales"
                lakehouseRegistration = "Register"
                catalogName = "lake"
            }.build(),
        )
        assertEquals("sales", response.namespaceName)
        // The request asks to Register, and the response reports the resulting status string
        // Registered.
        assertEquals("Registered", response.lakehouseRegistrationStatus)
        // The catalog ARN ends with the catalogName that was sent.
        assertEquals(true, response.catalogArn!!.endsWith(":catalog/lake"))
    }

    @Test
    fun createSnapshot() {
        val namespace = newNamespace()
        val snapshot = newSnapshot()
        assertEquals("monday", snapshot.snapshotName)
        assertEquals("sales", snapshot.namespaceName)
        // The snapshot refers to the same namespace ARN that createNamespace returned.
        assertEquals(namespace.namespaceArn, snapshot.namespaceArn)
        // retentionPeriod in the request comes back as snapshotRetentionPeriod.
        assertEquals(7, snapshot.snapshotRetentionPeriod)
        assertEquals(SnapshotStatus.Available, snapshot.status)
    }

    @Test
    fun getSnapshot() {
        newNamespace()
        val created = newSnapshot()
        val snapshot = client.getSnapshot(GetSnapshotRequest.Builder().apply { snapshotName = "monday" }.build()).snapshot!!
        // A matching ARN and creation time show that getSnapshot returns the stored snapshot
        // rather than a new one.
        assertEquals(created.snapshotArn, snapshot.snapshotArn)
        assertEquals(created.snapshotCreateTime, snapshot.snapshotCreateTime)
    }

    @Test
    fun updateSnapshot() {
        newNamespace()
        newSnapshot()
        // Only the retention changes: the 7 set in newSnapshot becomes 30.
        val snapshot = client.updateSnapshot(
            UpdateSnapshotRequest.Builder().apply {
                snapshotName = "monday"
                retentionPeriod = 30
            }.build(),
        ).snapshot!!
        assertEquals(30, snapshot.snapshotRetentionPeriod)
    }

    @Test
    fun deleteSnapshot() {
        newNamespace()
        newSnapshot()
        val request = DeleteSnapshotRequest.Builder().apply { snapshotName = "monday" }.build()
        // The delete response still carries the snapshot, now with status Deleted.
        val snapshot = client.deleteSnapshot(request).snapshot!!
        assertEquals("monday", snapshot.snapshotName)
        assertEquals(SnapshotStatus.Deleted, snapshot.status)
        // Repeating the same request finds nothing, which shows the first delete removed the
        // snapshot.
        assertThrows<ResourceNotFoundException> { client.deleteSnapshot(request) }
    }

    @Test
    fun convertRecoveryPointToSnapshot() {
        // No namespace is created first, because rp-1 is seeded and belongs to sales, which is the
        // namespaceName expected below.
        val snapshot = client.convertRecoveryPointToSnapshot(
            ConvertRecoveryPointToSnapshotRequest.Builder().apply {
                recoveryPointId = "rp-1"
                snapshotName = "from-rp"
                retentionPeriod = 3
                tags = listOf(tag("team", "data"), tag("stage", "test"))
            }.build(),
        ).snapshot!!
        assertEquals("from-rp", snapshot.snapshotName)
        assertEquals("sales", snapshot.namespaceName)
        assertEquals(3, snapshot.snapshotRetentionPeriod)
    }

    @Test
    fun restoreFromSnapshot() {
        newNamespace()
        newSnapshot()
        // Restores snapshot monday into namespace sales on the seeded workgroup analytics.
        val response = client.restoreFromSnapshot(
            RestoreFromSnapshotRequest.Builder().apply {
                namespaceName = "sales"
                workgroupName = "analytics"
                snapshotName = "monday"
            }.build(),
        )
        assertEquals("monday", response.snapshotName)
        assertEquals("sales", response.namespace!!.namespaceName)
        // ownerAccount is filled in by the service, so only its presence is checked.
        assertNotNull(response.ownerAccount)
    }

    @Test
    fun restoreFromRecoveryPoint() {
        newNamespace()
        // Uses the seeded recovery point rp-1, so no snapshot is needed.
        val response = client.restoreFromRecoveryPoint(
            RestoreFromRecoveryPointRequest.Builder().apply {
                recoveryPointId = "rp-1"
                namespaceName = "sales"
                workgroupName = "analytics"
            }.build(),
        )
        assertEquals("rp-1", response.recoveryPointId)
        assertEquals("sales", response.namespace!!.namespaceName)
    }

    @Test
    fun restoreTableFromSnapshot() {
        val status = restoreTable()
        assertEquals("orders", status.sourceTableName)
        assertEquals("orders_restored", status.newTableName)
        assertEquals("monday", status.snapshotName)
        // The request id and request time are generated by the service, so only their presence is
        // checked.
        assertNotNull(status.tableRestoreRequestId)
        assertNotNull(status.requestTime)
    }

    @Test
    fun getTableRestoreStatus() {
        val restored = restoreTable()
        // Looks the restore up by the id that restoreTable returned.
        val status = client.getTableRestoreStatus(
            GetTableRestoreStatusRequest.Builder().apply { tableRestoreRequestId = restored.tableRestoreRequestId }.build(),
        ).tableRestoreStatus!!
        assertEquals(restored.tableRestoreRequestId, status.tableRestoreRequestId)
        assertEquals("orders_restored", status.newTableName)
        // Both responses must carry the same requestTime, compared after each is parsed into an
        // instant.
        assertEquals(restored.requestTime, status.requestTime)
    }

    @Test
    fun deleteSnapshotCopyConfiguration() {
        // copy-1 comes from the seed, so no create call is needed.
        val request = DeleteSnapshotCopyConfigurationRequest.Builder().apply { snapshotCopyConfigurationId = "copy-1" }.build()
        val configuration = client.deleteSnapshotCopyConfiguration(request).snapshotCopyConfiguration!!
        assertEquals("copy-1", configuration.snapshotCopyConfigurationId)
        assertEquals("eu-west-1", configuration.destinationRegion)
        // The seeded retention of 14 comes back as snapshotRetentionPeriod.
        assertEquals(14, configuration.snapshotRetentionPeriod)
        // A second delete of the same id fails, which shows the first call removed the
        // configuration.
        assertThrows<ResourceNotFoundException> { client.deleteSnapshotCopyConfiguration(request) }
    }
}
