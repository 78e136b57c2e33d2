/*
 * Runs a short walk-through of the client against a locally started service. It creates the
 * namespace "sales", then two snapshots of it, and reads one of them back by name. It then asks
 * for a snapshot that was never created and prints the error details that come back. Each request
 * is built with a Builder inside an apply block. The single nested object of each response is
 * unwrapped with !!, so a response without that object ends the run with a NullPointerException.
 */
import aws.sdk.kotlin.services.redshiftserverless.RedshiftServerlessClient
import aws.sdk.kotlin.services.redshiftserverless.model.CreateNamespaceRequest
import aws.sdk.kotlin.services.redshiftserverless.model.CreateSnapshotRequest
import aws.sdk.kotlin.services.redshiftserverless.model.GetSnapshotRequest
import aws.sdk.kotlin.services.redshiftserverless.model.RedshiftServerlessException
import standin.RedshiftServerlessStandIn

/**
 * Starts the stand-in service (stubs/service), creates a namespace and two snapshots through the
 * client, reads one back and shows how an error answer arrives.
 */
fun main() {
    // The client is opened inside the service's use block. It is therefore closed first and the
    // service last, even when a call throws.
    RedshiftServerlessStandIn().use { service ->
        RedshiftServerlessClient(service.url).use { client ->
            val namespace = client.createNamespace(
                CreateNamespaceRequest.Builder().apply {
                    namespaceName = "sales"
                    dbName = "dev"
                    adminUsername = "admin"
                }.build(),
            ).namespace!!
            // status?.value prints null when the answer carries no status, instead of failing.
            println("namespace ${namespace.namespaceName}: ${namespace.status?.value}, ${namespace.namespaceArn}")

            // Each pair gives a snapshot name and its retention period in days. Both snapshots
            // belong to the namespace created above.
            for ((name, days) in listOf("sales-monday" to 7, "sales-tuesday" to 30)) {
                val snapshot = client.createSnapshot(
                    CreateSnapshotRequest.Builder().apply {
                        namespaceName = "sales"
                        snapshotName = name
                        retentionPeriod = days
                    }.build(),
                ).snapshot!!
                println("snapshot ${snapshot.snapshotName}: ${snapshot.status?.value}, kept ${snapshot.snapshotRetentionPeriod} days")
            }

            // "sales-monday" was created in the first pass of the loop, so this lookup asks for a
            // snapshot made earlier in the same run.
            val read = client.getSnapshot(GetSnapshotRequest.Builder().apply { snapshotName = "sales-monday" }.build()).snapshot!!
            println("read back ${read.snapshotName} of ${read.namespaceName}, created ${read.snapshotCreateTime}")

            // "sales-sunday" is not among the names created in the loop, so this is the lookup
            // expected to fail. Only RedshiftServerlessException is caught; any other failure ends
            // the program.
            try {
                client.getSnapshot(GetSnapshotRequest.Builder().apply { snapshotName = "sales-sunday" }.build())
            } catch (e: RedshiftServerlessException) {
                val error = e.sdkErrorMetadata
                println("GetSnapshot sales-sunday failed: ${error.errorCode} (HTTP ${error.statusCode?.value}): ${error.errorMessage}")
            }
        }
    }
}
