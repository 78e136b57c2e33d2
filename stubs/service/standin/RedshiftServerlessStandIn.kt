// Stand-in for the Redshift Serverless service, not that service: a plain HTTP server on this
// machine's loopback address that answers the client's operations from the request and records it
// keeps in memory, so the client can be run and tested without the real service.
package standin

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.time.Instant
import java.util.UUID

/**
 * Starts on a free port of 127.0.0.1; [url] is the endpoint to hand to the client. Records that no
 * client call creates are handed in here, each as the JSON members the service answers with.
 */
public class RedshiftServerlessStandIn(
    recoveryPoints: List<Map<String, Any?>> = emptyList(),
    snapshotCopyConfigurations: List<Map<String, Any?>> = emptyList(),
    workgroups: List<Map<String, Any?>> = emptyList(),
    tracks: List<Map<String, Any?>> = emptyList(),
    usageLimits: List<Map<String, Any?>> = emptyList(),
) : AutoCloseable {
    private val mapper = ObjectMapper()
    private val namespaces = LinkedHashMap<String, ObjectNode>()
    private val snapshots = LinkedHashMap<String, ObjectNode>()
    private val tableRestores = LinkedHashMap<String, ObjectNode>()
    private val recoveryPoints = records(recoveryPoints, "recoveryPointId")
    private val snapshotCopyConfigurations = records(snapshotCopyConfigurations, "snapshotCopyConfigurationId")
    private val workgroups = records(workgroups, "workgroupName")
    private val tracks = records(tracks, "trackName")
    private val usageLimits = records(usageLimits, "usageLimitId")
    private val endpointAccesses = LinkedHashMap<String, ObjectNode>()
    private val customDomainAssociations = LinkedHashMap<String, ObjectNode>()
    private val reservations = LinkedHashMap<String, ObjectNode>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    public val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> answer(exchange) }
        server.start()
    }

    override fun close() {
        server.stop(0)
    }

    private fun records(given: List<Map<String, Any?>>, key: String): LinkedHashMap<String, ObjectNode> =
        given.map { mapper.valueToTree<ObjectNode>(it) }.associateByTo(LinkedHashMap()) { it.path(key).asText() }

    private class Failure(val status: Int, val code: String, message: String) : Exception(message)

    private fun answer(exchange: HttpExchange) {
        val (status, body) = try {
            val input = mapper.readTree(exchange.requestBody.readAllBytes()) as? ObjectNode
                ?: throw Failure(400, "SerializationException", "The request body is not a JSON object")
            // The request is answered without checking any Authorization header or signature. The
            // real service rejects any request that is not signed with AWS Signature Version 4.
            200 to operate(exchange.requestHeaders.getFirst("X-Amz-Target")?.substringAfter('.'), input)
        } catch (failure: Failure) {
            failure.status to mapper.createObjectNode().put("__type", failure.code).put("message", failure.message)
        }
        val bytes = mapper.writeValueAsBytes(body)
        exchange.responseHeaders.add("Content-Type", "application/x-amz-json-1.1")
        exchange.responseHeaders.add("x-amzn-requestid", UUID.randomUUID().toString())
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /**
     * Only the operations below are answered. Any other fails with UnknownOperationException,
     * including ones the real service has, such as CreateWorkgroup, DeleteNamespace or
     * ListNamespaces, so workgroups exist here only as handed to the constructor.
     */
    private fun operate(operation: String?, input: ObjectNode): ObjectNode = when (operation) {
        "CreateNamespace" -> {
            val name = input.requiredName("namespaceName")
            val namespace = input.pick("adminUsername", "dbName", "defaultIamRoleArn", "iamRoles", "kmsKeyId", "logExports", "namespaceName")
            val id = UUID.randomUUID().toString()
            namespace.put("namespaceId", id).put("namespaceArn", arn("namespace", id))
                .put("status", "AVAILABLE").put("creationDate", Instant.now().toString())
            answerWith("namespace", created(namespaces, name, namespace))
        }
        "UpdateNamespace" -> {
            val namespace = found(namespaces, input.requiredName("namespaceName"))
            namespace.setAll<ObjectNode>(input.pick("adminUsername", "defaultIamRoleArn", "iamRoles", "kmsKeyId", "logExports"))
            answerWith("namespace", namespace)
        }
        "UpdateLakehouseConfiguration" -> {
            val namespace = found(namespaces, input.requiredName("namespaceName"))
            val status = when (input.path("lakehouseRegistration").asText()) {
                "Register" -> "Registered"
                "Deregister" -> "Deregistered"
                else -> throw Failure(400, "ValidationException", "lakehouseRegistration must be Register or Deregister")
            }
            if (input.path("dryRun").asBoolean()) throw Failure(400, "DryRunException", "The request would have succeeded, but dryRun is set")
            input.path("catalogName").textValue()?.let { namespace.put("catalogArn", "arn:aws:glue:$REGION:$ACCOUNT:catalog/$it") }
            namespace.put("lakehouseRegistrationStatus", status)
            namespace.pick("catalogArn", "lakehouseRegistrationStatus", "namespaceName")
        }
        "CreateSnapshot" -> {
            val namespace = found(namespaces, input.requiredName("namespaceName"))
            val name = input.requiredName("snapshotName")
            answerWith("snapshot", created(snapshots, name, snapshotOf(name, namespace, input)))
        }
        "GetSnapshot" -> answerWith("snapshot", snapshotNamedIn(input))
        "UpdateSnapshot" -> {
            val snapshot = found(snapshots, input.requiredName("snapshotName"))
            input.get("retentionPeriod")?.let { snapshot.set<JsonNode>("snapshotRetentionPeriod", it) }
            answerWith("snapshot", snapshot)
        }
        "DeleteSnapshot" -> {
            val name = input.requiredName("snapshotName")
            val snapshot = found(snapshots, name)
            snapshots.remove(name)
            answerWith("snapshot", snapshot.put("status", "DELETED"))
        }
        "ConvertRecoveryPointToSnapshot" -> {
            val recoveryPoint = found(recoveryPoints, input.requiredName("recoveryPointId"))
            val name = input.requiredName("snapshotName")
            answerWith("snapshot", created(snapshots, name, snapshotOf(name, recoveryPoint, input)))
        }
        "RestoreFromSnapshot" -> {
            val namespace = found(namespaces, input.requiredName("namespaceName"))
            found(workgroups, input.requiredName("workgroupName"))
            val snapshot = snapshotNamedIn(input)
            answerWith("namespace", namespace).setAll<ObjectNode>(snapshot.pick("ownerAccount", "snapshotName"))
        }
        "RestoreFromRecoveryPoint" -> {
            val recoveryPoint = found(recoveryPoints, input.requiredName("recoveryPointId"))
            val namespace = found(namespaces, input.requiredName("namespaceName"))
            found(workgroups, input.requiredName("workgroupName"))
            answerWith("namespace", namespace).setAll<ObjectNode>(recoveryPoint.pick("recoveryPointId"))
        }
        "RestoreTableFromSnapshot" -> {
            found(namespaces, input.requiredName("namespaceName"))
            found(snapshots, input.requiredName("snapshotName"))
            found(workgroups, input.requiredName("workgroupName"))
            listOf("sourceDatabaseName", "sourceTableName", "newTableName").forEach { input.requiredName(it) }
            val restore = input.pick(
                "namespaceName", "newTableName", "snapshotName", "sourceDatabaseName", "sourceSchemaName", "sourceTableName",
                "targetDatabaseName", "targetSchemaName", "workgroupName",
            )
            val id = UUID.randomUUID().toString()
            // The restore is recorded as SUCCEEDED at once, so GetTableRestoreStatus never shows
            // it in progress. The real service runs a table restore in the background and reports
            // its progress through that operation.
            restore.put("tableRestoreRequestId", id).put("requestTime", Instant.now().toString()).put("status", "SUCCEEDED")
            tableRestores[id] = restore
            answerWith("tableRestoreStatus", restore)
        }
        "GetTableRestoreStatus" -> answerWith("tableRestoreStatus", found(tableRestores, input.requiredName("tableRestoreRequestId")))
        "DeleteSnapshotCopyConfiguration" -> {
            val id = input.requiredName("snapshotCopyConfigurationId")
            val configuration = found(snapshotCopyConfigurations, id)
            snapshotCopyConfigurations.remove(id)
            answerWith("snapshotCopyConfiguration", configuration)
        }
        "GetWorkgroup" -> answerWith("workgroup", found(workgroups, input.requiredName("workgroupName")))
        "CreateCustomDomainAssociation" -> {
            val workgroup = found(workgroups, input.requiredName("workgroupName"))
            val domain = input.requiredName("customDomainName")
            input.requiredName("customDomainCertificateArn")
            val association = input.pick("customDomainCertificateArn", "customDomainName", "workgroupName")
                .put("customDomainCertificateExpiryTime", Instant.now().plus(Duration.ofDays(365)).toString())
            created(customDomainAssociations, domain, association)
            workgroup.setAll<ObjectNode>(association.pick("customDomainCertificateArn", "customDomainCertificateExpiryTime", "customDomainName"))
            association
        }
        "GetIdentityCenterAuthToken" -> {
            val names = input.path("workgroupNames")
            if (names.isEmpty) throw Failure(400, "ValidationException", "workgroupNames must not be empty")
            names.forEach { found(workgroups, it.asText().ifBlank { throw Failure(400, "ValidationException", "workgroupNames must not hold a blank name") }) }
            mapper.createObjectNode().put("token", UUID.randomUUID().toString())
                .put("expirationTime", Instant.now().plus(Duration.ofMinutes(15)).toString())
        }
        "CreateEndpointAccess" -> {
            val name = input.requiredName("endpointName")
            val workgroup = found(workgroups, input.requiredName("workgroupName"))
            val endpoint = input.pick("endpointName", "subnetIds", "workgroupName")
                .put("endpointArn", arn("managedvpcendpoint", UUID.randomUUID().toString())).put("endpointStatus", "ACTIVE")
                .put("endpointCreateTime", Instant.now().toString()).put("port", workgroup.path("port").asInt(5439))
                .put("address", "$name.$ACCOUNT.$REGION.redshift-serverless.amazonaws.com")
            endpoint.set<JsonNode>("vpcSecurityGroups", securityGroups(input))
            answerWith("endpoint", created(endpointAccesses, name, endpoint))
        }
        "GetEndpointAccess" -> answerWith("endpoint", found(endpointAccesses, input.requiredName("endpointName")))
        "UpdateEndpointAccess" -> {
            val endpoint = found(endpointAccesses, input.requiredName("endpointName"))
            if (input.has("vpcSecurityGroupIds")) endpoint.set<JsonNode>("vpcSecurityGroups", securityGroups(input))
            answerWith("endpoint", endpoint)
        }
        "GetTrack" -> answerWith("track", found(tracks, input.requiredName("trackName")))
        "ListTracks" -> page("tracks", tracks.values, input)
        "GetUsageLimit" -> answerWith("usageLimit", found(usageLimits, input.requiredName("usageLimitId")))
        "ListUsageLimits" -> page(
            "usageLimits",
            usageLimits.values.filter { limit ->
                listOf("resourceArn", "usageType").all { !input.has(it) || limit.path(it) == input.path(it) }
            },
            input,
        )
        "UpdateUsageLimit" -> {
            val usageLimit = found(usageLimits, input.requiredName("usageLimitId"))
            answerWith("usageLimit", usageLimit.setAll(input.pick("amount", "breachAction")))
        }
        "DeleteUsageLimit" -> {
            val id = input.requiredName("usageLimitId")
            val usageLimit = found(usageLimits, id)
            usageLimits.remove(id)
            answerWith("usageLimit", usageLimit)
        }
        "CreateReservation" -> {
            input.requiredName("offeringId")
            if (input.path("capacity").asInt() < 1) throw Failure(400, "ValidationException", "capacity must be at least 1")
            val id = UUID.randomUUID().toString()
            val start = Instant.now()
            // A purchase: it stays unpaid, as nothing here takes a payment.
            val reservation = input.pick("capacity", "offeringId").put("reservationId", id).put("reservationArn", arn("reservation", id))
                .put("status", "PAYMENT_PENDING").put("startDate", start.toString()).put("endDate", start.plus(Duration.ofDays(365)).toString())
            answerWith("reservation", created(reservations, id, reservation))
        }
        else -> throw Failure(400, "UnknownOperationException", "Unknown operation $operation")
    }

    /**
     * A snapshot made from [input] (retentionPeriod) of the namespace that [source] names.
     */
    private fun snapshotOf(name: String, source: ObjectNode, input: ObjectNode): ObjectNode {
        val now = Instant.now().toString()
        return source.pick("adminUsername", "kmsKeyId", "namespaceArn", "namespaceName")
            .put("snapshotName", name).put("snapshotArn", arn("snapshot", UUID.randomUUID().toString()))
            .put("ownerAccount", ACCOUNT).put("status", "AVAILABLE").put("snapshotCreateTime", now)
            .put("snapshotRetentionStartTime", now).put("snapshotRetentionPeriod", input.path("retentionPeriod").asInt(-1))
    }

    /**
     * The snapshot that [input] names by snapshotName or, without it, by snapshotArn.
     */
    private fun snapshotNamedIn(input: ObjectNode): ObjectNode {
        val name = input.path("snapshotName").asText()
        if (name.isNotBlank()) return found(snapshots, name)
        val snapshotArn = input.path("snapshotArn").asText()
            .ifBlank { throw Failure(400, "ValidationException", "snapshotName or snapshotArn must not be blank") }
        return snapshots.values.firstOrNull { it.path("snapshotArn").asText() == snapshotArn }
            ?: throw Failure(404, "ResourceNotFoundException", "Snapshot $snapshotArn not found")
    }

    /**
     * The security groups that [input]'s vpcSecurityGroupIds name, as the service lists them.
     */
    private fun securityGroups(input: ObjectNode): JsonNode = mapper.createArrayNode().also { groups ->
        input.path("vpcSecurityGroupIds").forEach { groups.addObject().put("vpcSecurityGroupId", it.asText()).put("status", "active") }
    }

    /**
     * One page of [records] under [member]: from the position in nextToken, at most maxResults, and
     * the next position as nextToken while records remain.
     */
    private fun page(member: String, records: Collection<ObjectNode>, input: ObjectNode): ObjectNode {
        // Here nextToken is a plain decimal offset into the records, for example "2" to start at
        // the third record. The real service's tokens are opaque strings.
        val start = input.path("nextToken").asText().ifEmpty { "0" }.toIntOrNull()?.takeIf { it in 0..records.size }
            ?: throw Failure(400, "InvalidPaginationException", "nextToken is not valid")
        val size = input.path("maxResults").asInt(records.size)
        if (input.has("maxResults") && size < 1) throw Failure(400, "ValidationException", "maxResults must be at least 1")
        val answer = mapper.createObjectNode()
        answer.putArray(member).addAll(records.drop(start).take(size).map { it.deepCopy() })
        if (start + size < records.size) answer.put("nextToken", (start + size).toString())
        return answer
    }

    private fun ObjectNode.requiredName(member: String): String =
        path(member).asText().ifBlank { throw Failure(400, "ValidationException", "$member must not be blank") }

    private fun ObjectNode.pick(vararg members: String): ObjectNode =
        mapper.createObjectNode().also { copy -> members.forEach { member -> get(member)?.let { copy.set<JsonNode>(member, it.deepCopy()) } } }

    private fun found(records: Map<String, ObjectNode>, name: String): ObjectNode =
        records[name] ?: throw Failure(404, "ResourceNotFoundException", "$name not found")

    private fun created(records: MutableMap<String, ObjectNode>, name: String, record: ObjectNode): ObjectNode {
        if (name in records) throw Failure(409, "ConflictException", "$name already exists")
        records[name] = record
        return record
    }

    private fun answerWith(member: String, record: ObjectNode): ObjectNode =
        mapper.createObjectNode().also { it.set<JsonNode>(member, record.deepCopy()) }

    private fun arn(kind: String, id: String) = "arn:aws:redshift-serverless:$REGION:$ACCOUNT:$kind/$id"

    /**
     * Every ARN, endpoint address and ownerAccount made here carries these fixed values, whatever
     * region and credentials the client uses. The real service uses the caller's own region and
     * account.
     */
    private companion object {
        const val REGION = "us-east-1"
        const val ACCOUNT = "123456789012"
    }
}
