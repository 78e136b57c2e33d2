package aws.sdk.kotlin.services.redshiftserverless

import aws.sdk.kotlin.services.redshiftserverless.model.ConvertRecoveryPointToSnapshotRequest
import aws.sdk.kotlin.services.redshiftserverless.model.ConvertRecoveryPointToSnapshotResponse
import aws.sdk.kotlin.services.redshiftserverless.model.CreateNamespaceRequest
import aws.sdk.kotlin.services.redshiftserverless.model.CreateNamespaceResponse
import aws.sdk.kotlin.services.redshiftserverless.model.CreateSnapshotRequest
import aws.sdk.kotlin.services.redshiftserverless.model.CreateSnapshotResponse
import aws.sdk.kotlin.services.redshiftserverless.model.DeleteSnapshotCopyConfigurationRequest
import aws.sdk.kotlin.services.redshiftserverless.model.DeleteSnapshotCopyConfigurationResponse
import aws.sdk.kotlin.services.redshiftserverless.model.DeleteSnapshotRequest
import aws.sdk.kotlin.services.redshiftserverless.model.DeleteSnapshotResponse
import aws.sdk.kotlin.services.redshiftserverless.model.GetSnapshotRequest
import aws.sdk.kotlin.services.redshiftserverless.model.GetSnapshotResponse
import aws.sdk.kotlin.services.redshiftserverless.model.GetTableRestoreStatusRequest
import aws.sdk.kotlin.services.redshiftserverless.model.GetTableRestoreStatusResponse
import aws.sdk.kotlin.services.redshiftserverless.model.RestoreFromRecoveryPointRequest
import aws.sdk.kotlin.services.redshiftserverless.model.RestoreFromRecoveryPointResponse
import aws.sdk.kotlin.services.redshiftserverless.model.RestoreFromSnapshotRequest
import aws.sdk.kotlin.services.redshiftserverless.model.RestoreFromSnapshotResponse
import aws.sdk.kotlin.services.redshiftserverless.model.RestoreTableFromSnapshotRequest
import aws.sdk.kotlin.services.redshiftserverless.model.RestoreTableFromSnapshotResponse
import aws.sdk.kotlin.services.redshiftserverless.model.UpdateLakehouseConfigurationRequest
import aws.sdk.kotlin.services.redshiftserverless.model.UpdateLakehouseConfigurationResponse
import aws.sdk.kotlin.services.redshiftserverless.model.UpdateNamespaceRequest
import aws.sdk.kotlin.services.redshiftserverless.model.UpdateNamespaceResponse
import aws.sdk.kotlin.services.redshiftserverless.model.UpdateSnapshotRequest
import aws.sdk.kotlin.services.redshiftserverless.model.UpdateSnapshotResponse
import aws.sdk.kotlin.services.redshiftserverless.serde.ConvertRecoveryPointToSnapshotOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.ConvertRecoveryPointToSnapshotOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.CreateNamespaceOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.CreateNamespaceOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.CreateSnapshotOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.CreateSnapshotOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.DeleteSnapshotCopyConfigurationOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.DeleteSnapshotCopyConfigurationOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.DeleteSnapshotOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.DeleteSnapshotOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.GetSnapshotOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.GetSnapshotOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.GetTableRestoreStatusOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.GetTableRestoreStatusOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.RestoreFromRecoveryPointOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.RestoreFromRecoveryPointOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.RestoreFromSnapshotOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.RestoreFromSnapshotOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.UpdateLakehouseConfigurationOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.UpdateLakehouseConfigurationOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.UpdateNamespaceOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.UpdateSnapshotOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.UpdateSnapshotOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.transform.RestoreTableFromSnapshotOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.transform.RestoreTableFromSnapshotOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.transform.UpdateNamespaceOperationDeserializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.io.Closeable
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers

/**
 * Calls the Redshift Serverless service at [endpointUrl]. Each method sends one operation's request
 * and returns its response, or throws the operation's [aws.sdk.kotlin.services.redshiftserverless.model.RedshiftServerlessException]
 * when the service answers with an error.
 */
public class RedshiftServerlessClient(private val endpointUrl: String) : Closeable {
    private val httpClient = HttpClient.newHttpClient()

    public fun convertRecoveryPointToSnapshot(input: ConvertRecoveryPointToSnapshotRequest): ConvertRecoveryPointToSnapshotResponse =
        call("ConvertRecoveryPointToSnapshot", input, ConvertRecoveryPointToSnapshotOperationSerializer(), ConvertRecoveryPointToSnapshotOperationDeserializer())

    public fun createNamespace(input: CreateNamespaceRequest): CreateNamespaceResponse =
        call("CreateNamespace", input, CreateNamespaceOperationSerializer(), CreateNamespaceOperationDeserializer())

    public fun createSnapshot(input: CreateSnapshotRequest): CreateSnapshotResponse =
        call("CreateSnapshot", input, CreateSnapshotOperationSerializer(), CreateSnapshotOperationDeserializer())

    public fun deleteSnapshot(input: DeleteSnapshotRequest): DeleteSnapshotResponse =
        call("DeleteSnapshot", input, DeleteSnapshotOperationSerializer(), DeleteSnapshotOperationDeserializer())

    public fun deleteSnapshotCopyConfiguration(input: DeleteSnapshotCopyConfigurationRequest): DeleteSnapshotCopyConfigurationResponse =
        call("DeleteSnapshotCopyConfiguration", input, DeleteSnapshotCopyConfigurationOperationSerializer(), DeleteSnapshotCopyConfigurationOperationDeserializer())

    public fun getSnapshot(input: GetSnapshotRequest): GetSnapshotResponse =
        call("GetSnapshot", input, GetSnapshotOperationSerializer(), GetSnapshotOperationDeserializer())

    public fun getTableRestoreStatus(input: GetTableRestoreStatusRequest): GetTableRestoreStatusResponse =
        call("GetTableRestoreStatus", input, GetTableRestoreStatusOperationSerializer(), GetTableRestoreStatusOperationDeserializer())

    public fun restoreFromRecoveryPoint(input: RestoreFromRecoveryPointRequest): RestoreFromRecoveryPointResponse =
        call("RestoreFromRecoveryPoint", input, RestoreFromRecoveryPointOperationSerializer(), RestoreFromRecoveryPointOperationDeserializer())

    public fun restoreFromSnapshot(input: RestoreFromSnapshotRequest): RestoreFromSnapshotResponse =
        call("RestoreFromSnapshot", input, RestoreFromSnapshotOperationSerializer(), RestoreFromSnapshotOperationDeserializer())

    public fun restoreTableFromSnapshot(input: RestoreTableFromSnapshotRequest): RestoreTableFromSnapshotResponse =
        call("RestoreTableFromSnapshot", input, RestoreTableFromSnapshotOperationSerializer(), RestoreTableFromSnapshotOperationDeserializer())

    public fun updateLakehouseConfiguration(input: UpdateLakehouseConfigurationRequest): UpdateLakehouseConfigurationResponse =
        call("UpdateLakehouseConfiguration", input, UpdateLakehouseConfigurationOperationSerializer(), UpdateLakehouseConfigurationOperationDeserializer())

    public fun updateNamespace(input: UpdateNamespaceRequest): UpdateNamespaceResponse =
        call("UpdateNamespace", input, UpdateNamespaceOperationSerializer(), UpdateNamespaceOperationDeserializer())

    public fun updateSnapshot(input: UpdateSnapshotRequest): UpdateSnapshotResponse =
        call("UpdateSnapshot", input, UpdateSnapshotOperationSerializer(), UpdateSnapshotOperationDeserializer())

    /**
     * Serializes [input], sends it as [operation] and hands the answer, its body read into the
     * payload (null when empty), to the deserializer.
     */
    private fun <I, O> call(
        operation: String,
        input: I,
        serializer: HttpSerializer.NonStreaming<I>,
        deserializer: HttpDeserializer.NonStreaming<O>,
    ): O {
        val context = ExecutionContext()
        val request = serializer.serialize(context, input)
        request.headers.setMissing("X-Amz-Target", "RedshiftServerless.$operation")
        val body = (request.body as? HttpBody.Bytes)?.bytes
        val sent = HttpRequest.newBuilder(URI.create(endpointUrl.trimEnd('/') + request.url.path.encoded))
            .method(request.method.name, if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofByteArray(body))
        request.headers.forEach { name, value -> sent.header(name, value) }
        val answer = httpClient.send(sent.build(), BodyHandlers.ofByteArray())
        val headers = Headers()
        answer.headers().map().forEach { (name, values) -> values.firstOrNull()?.let { headers.setMissing(name, it) } }
        val payload = answer.body().takeIf { it.isNotEmpty() }
        val response = HttpResponse(HttpStatusCode(answer.statusCode()), headers, HttpBody.fromBytes(payload))
        return deserializer.deserialize(context, HttpCall(request, response), payload)
    }

    override fun close() {
        // The JDK's client is closeable from Java 21 on; before that it is released with this object.
        (httpClient as Any as? AutoCloseable)?.close()
    }
}
