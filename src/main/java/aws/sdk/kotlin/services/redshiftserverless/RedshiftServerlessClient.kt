/*
 * Implements a blocking client for the Redshift Serverless operations on top of the JDK's
 * HttpClient. Every public method forwards to call with its operation name and a new serializer
 * and deserializer pair. call turns the input into a smithy HTTP request, adds the X-Amz-Target
 * header and sends the request to the configured endpoint. It then wraps the answer back into a
 * smithy response and leaves it to the deserializer to produce the typed result or the error. The
 * only shared state is the one HttpClient, created with the object and released by close, so close
 * belongs after the last call.
 */
package aws.sdk.kotlin.services.redshiftserverless

import aws.sdk.kotlin.services.redshiftserverless.model.ConvertRecoveryPointToSnapshotRequest
import aws.sdk.kotlin.services.redshiftserverless.model.ConvertRecoveryPointToSnapshotResponse
import aws.sdk.kotlin.services.redshiftserverless.model.CreateCustomDomainAssociationRequest
import aws.sdk.kotlin.services.redshiftserverless.model.CreateCustomDomainAssociationResponse
import aws.sdk.kotlin.services.redshiftserverless.model.CreateEndpointAccessRequest
import aws.sdk.kotlin.services.redshiftserverless.model.CreateEndpointAccessResponse
import aws.sdk.kotlin.services.redshiftserverless.model.CreateNamespaceRequest
import aws.sdk.kotlin.services.redshiftserverless.model.CreateNamespaceResponse
import aws.sdk.kotlin.services.redshiftserverless.model.CreateReservationRequest
import aws.sdk.kotlin.services.redshiftserverless.model.CreateReservationResponse
import aws.sdk.kotlin.services.redshiftserverless.model.CreateSnapshotRequest
import aws.sdk.kotlin.services.redshiftserverless.model.CreateSnapshotResponse
import aws.sdk.kotlin.services.redshiftserverless.model.DeleteSnapshotCopyConfigurationRequest
import aws.sdk.kotlin.services.redshiftserverless.model.DeleteSnapshotCopyConfigurationResponse
import aws.sdk.kotlin.services.redshiftserverless.model.DeleteSnapshotRequest
import aws.sdk.kotlin.services.redshiftserverless.model.DeleteSnapshotResponse
import aws.sdk.kotlin.services.redshiftserverless.model.DeleteUsageLimitRequest
import aws.sdk.kotlin.services.redshiftserverless.model.DeleteUsageLimitResponse
import aws.sdk.kotlin.services.redshiftserverless.model.GetEndpointAccessRequest
import aws.sdk.kotlin.services.redshiftserverless.model.GetEndpointAccessResponse
import aws.sdk.kotlin.services.redshiftserverless.model.GetIdentityCenterAuthTokenRequest
import aws.sdk.kotlin.services.redshiftserverless.model.GetIdentityCenterAuthTokenResponse
import aws.sdk.kotlin.services.redshiftserverless.model.GetSnapshotRequest
import aws.sdk.kotlin.services.redshiftserverless.model.GetSnapshotResponse
import aws.sdk.kotlin.services.redshiftserverless.model.GetTableRestoreStatusRequest
import aws.sdk.kotlin.services.redshiftserverless.model.GetTableRestoreStatusResponse
import aws.sdk.kotlin.services.redshiftserverless.model.GetTrackRequest
import aws.sdk.kotlin.services.redshiftserverless.model.GetTrackResponse
import aws.sdk.kotlin.services.redshiftserverless.model.GetUsageLimitRequest
import aws.sdk.kotlin.services.redshiftserverless.model.GetUsageLimitResponse
import aws.sdk.kotlin.services.redshiftserverless.model.GetWorkgroupRequest
import aws.sdk.kotlin.services.redshiftserverless.model.GetWorkgroupResponse
import aws.sdk.kotlin.services.redshiftserverless.model.ListTracksRequest
import aws.sdk.kotlin.services.redshiftserverless.model.ListTracksResponse
import aws.sdk.kotlin.services.redshiftserverless.model.ListUsageLimitsRequest
import aws.sdk.kotlin.services.redshiftserverless.model.ListUsageLimitsResponse
import aws.sdk.kotlin.services.redshiftserverless.model.RestoreFromRecoveryPointRequest
import aws.sdk.kotlin.services.redshiftserverless.model.RestoreFromRecoveryPointResponse
import aws.sdk.kotlin.services.redshiftserverless.model.RestoreFromSnapshotRequest
import aws.sdk.kotlin.services.redshiftserverless.model.RestoreFromSnapshotResponse
import aws.sdk.kotlin.services.redshiftserverless.model.RestoreTableFromSnapshotRequest
import aws.sdk.kotlin.services.redshiftserverless.model.RestoreTableFromSnapshotResponse
import aws.sdk.kotlin.services.redshiftserverless.model.UpdateEndpointAccessRequest
import aws.sdk.kotlin.services.redshiftserverless.model.UpdateEndpointAccessResponse
import aws.sdk.kotlin.services.redshiftserverless.model.UpdateLakehouseConfigurationRequest
import aws.sdk.kotlin.services.redshiftserverless.model.UpdateLakehouseConfigurationResponse
import aws.sdk.kotlin.services.redshiftserverless.model.UpdateNamespaceRequest
import aws.sdk.kotlin.services.redshiftserverless.model.UpdateNamespaceResponse
import aws.sdk.kotlin.services.redshiftserverless.model.UpdateSnapshotRequest
import aws.sdk.kotlin.services.redshiftserverless.model.UpdateSnapshotResponse
import aws.sdk.kotlin.services.redshiftserverless.model.UpdateUsageLimitRequest
import aws.sdk.kotlin.services.redshiftserverless.model.UpdateUsageLimitResponse
import aws.sdk.kotlin.services.redshiftserverless.serde.ConvertRecoveryPointToSnapshotOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.ConvertRecoveryPointToSnapshotOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.CreateCustomDomainAssociationOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.CreateCustomDomainAssociationOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.CreateEndpointAccessOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.CreateEndpointAccessOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.CreateNamespaceOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.CreateNamespaceOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.CreateReservationOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.CreateReservationOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.CreateSnapshotOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.CreateSnapshotOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.DeleteSnapshotCopyConfigurationOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.DeleteSnapshotCopyConfigurationOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.DeleteSnapshotOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.DeleteSnapshotOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.DeleteUsageLimitOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.DeleteUsageLimitOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.GetEndpointAccessOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.GetEndpointAccessOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.GetIdentityCenterAuthTokenOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.GetIdentityCenterAuthTokenOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.GetSnapshotOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.GetSnapshotOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.GetTableRestoreStatusOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.GetTableRestoreStatusOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.GetTrackOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.GetTrackOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.GetUsageLimitOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.GetUsageLimitOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.GetWorkgroupOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.GetWorkgroupOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.ListTracksOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.ListTracksOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.ListUsageLimitsOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.ListUsageLimitsOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.RestoreFromRecoveryPointOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.RestoreFromRecoveryPointOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.RestoreFromSnapshotOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.RestoreFromSnapshotOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.UpdateEndpointAccessOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.UpdateEndpointAccessOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.UpdateLakehouseConfigurationOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.UpdateLakehouseConfigurationOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.UpdateNamespaceOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.UpdateSnapshotOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.UpdateSnapshotOperationSerializer
import aws.sdk.kotlin.services.redshiftserverless.serde.UpdateUsageLimitOperationDeserializer
import aws.sdk.kotlin.services.redshiftserverless.serde.UpdateUsageLimitOperationSerializer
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
    /**
     * One JDK client, created with default settings, carries every operation of this object. Calls
     * on it block until the whole answer body has been read.
     */
    private val httpClient = HttpClient.newHttpClient()

    /**
     * Each public method below has the same shape. It passes to call its operation name, which
     * becomes the suffix of the X-Amz-Target value, together with a new serializer and
     * deserializer pair, and returns whatever the deserializer builds.
     */
    public fun convertRecoveryPointToSnapshot(input: ConvertRecoveryPointToSnapshotRequest): ConvertRecoveryPointToSnapshotResponse =
        call("ConvertRecoveryPointToSnapshot", input, ConvertRecoveryPointToSnapshotOperationSerializer(), ConvertRecoveryPointToSnapshotOperationDeserializer())

    public fun createCustomDomainAssociation(input: CreateCustomDomainAssociationRequest): CreateCustomDomainAssociationResponse =
        call("CreateCustomDomainAssociation", input, CreateCustomDomainAssociationOperationSerializer(), CreateCustomDomainAssociationOperationDeserializer())

    public fun createEndpointAccess(input: CreateEndpointAccessRequest): CreateEndpointAccessResponse =
        call("CreateEndpointAccess", input, CreateEndpointAccessOperationSerializer(), CreateEndpointAccessOperationDeserializer())

    /**
     * The example calls this first. Its target value is RedshiftServerless.CreateNamespace, and
     * the caller reads the namespace field of the response.
     */
    public fun createNamespace(input: CreateNamespaceRequest): CreateNamespaceResponse =
        call("CreateNamespace", input, CreateNamespaceOperationSerializer(), CreateNamespaceOperationDeserializer())

    public fun createReservation(input: CreateReservationRequest): CreateReservationResponse =
        call("CreateReservation", input, CreateReservationOperationSerializer(), CreateReservationOperationDeserializer())

    /**
     * The example calls this once per snapshot. Each call creates its own ExecutionContext and
     * serde objects, so two createSnapshot calls share nothing but the HttpClient.
     */
    public fun createSnapshot(input: CreateSnapshotRequest): CreateSnapshotResponse =
        call("CreateSnapshot", input, CreateSnapshotOperationSerializer(), CreateSnapshotOperationDeserializer())

    /**
     * As with every method here, a failure to reach the endpoint comes straight from the JDK
     * client as an IOException, not as a service exception.
     */
    public fun deleteSnapshot(input: DeleteSnapshotRequest): DeleteSnapshotResponse =
        call("DeleteSnapshot", input, DeleteSnapshotOperationSerializer(), DeleteSnapshotOperationDeserializer())

    public fun deleteSnapshotCopyConfiguration(input: DeleteSnapshotCopyConfigurationRequest): DeleteSnapshotCopyConfigurationResponse =
        call("DeleteSnapshotCopyConfiguration", input, DeleteSnapshotCopyConfigurationOperationSerializer(), DeleteSnapshotCopyConfigurationOperationDeserializer())

    public fun deleteUsageLimit(input: DeleteUsageLimitRequest): DeleteUsageLimitResponse =
        call("DeleteUsageLimit", input, DeleteUsageLimitOperationSerializer(), DeleteUsageLimitOperationDeserializer())

    public fun getEndpointAccess(input: GetEndpointAccessRequest): GetEndpointAccessResponse =
        call("GetEndpointAccess", input, GetEndpointAccessOperationSerializer(), GetEndpointAccessOperationDeserializer())

    public fun getIdentityCenterAuthToken(input: GetIdentityCenterAuthTokenRequest): GetIdentityCenterAuthTokenResponse =
        call("GetIdentityCenterAuthToken", input, GetIdentityCenterAuthTokenOperationSerializer(), GetIdentityCenterAuthTokenOperationDeserializer())

    /**
     * When the service answers an unknown snapshot name with an error status, call hands that
     * answer to GetSnapshotOperationDeserializer like any other answer. The example expects a
     * RedshiftServerlessException to come out of this method in that case.
     */
    public fun getSnapshot(input: GetSnapshotRequest): GetSnapshotResponse =
        call("GetSnapshot", input, GetSnapshotOperationSerializer(), GetSnapshotOperationDeserializer())

    public fun getTableRestoreStatus(input: GetTableRestoreStatusRequest): GetTableRestoreStatusResponse =
        call("GetTableRestoreStatus", input, GetTableRestoreStatusOperationSerializer(), GetTableRestoreStatusOperationDeserializer())

    public fun getTrack(input: GetTrackRequest): GetTrackResponse =
        call("GetTrack", input, GetTrackOperationSerializer(), GetTrackOperationDeserializer())

    public fun getUsageLimit(input: GetUsageLimitRequest): GetUsageLimitResponse =
        call("GetUsageLimit", input, GetUsageLimitOperationSerializer(), GetUsageLimitOperationDeserializer())

    public fun getWorkgroup(input: GetWorkgroupRequest): GetWorkgroupResponse =
        call("GetWorkgroup", input, GetWorkgroupOperationSerializer(), GetWorkgroupOperationDeserializer())

    public fun listTracks(input: ListTracksRequest): ListTracksResponse =
        call("ListTracks", input, ListTracksOperationSerializer(), ListTracksOperationDeserializer())

    public fun listUsageLimits(input: ListUsageLimitsRequest): ListUsageLimitsResponse =
        call("ListUsageLimits", input, ListUsageLimitsOperationSerializer(), ListUsageLimitsOperationDeserializer())

    public fun restoreFromRecoveryPoint(input: RestoreFromRecoveryPointRequest): RestoreFromRecoveryPointResponse =
        call("RestoreFromRecoveryPoint", input, RestoreFromRecoveryPointOperationSerializer(), RestoreFromRecoveryPointOperationDeserializer())

    public fun restoreFromSnapshot(input: RestoreFromSnapshotRequest): RestoreFromSnapshotResponse =
        call("RestoreFromSnapshot", input, RestoreFromSnapshotOperationSerializer(), RestoreFromSnapshotOperationDeserializer())

    public fun restoreTableFromSnapshot(input: RestoreTableFromSnapshotRequest): RestoreTableFromSnapshotResponse =
        call("RestoreTableFromSnapshot", input, RestoreTableFromSnapshotOperationSerializer(), RestoreTableFromSnapshotOperationDeserializer())

    public fun updateEndpointAccess(input: UpdateEndpointAccessRequest): UpdateEndpointAccessResponse =
        call("UpdateEndpointAccess", input, UpdateEndpointAccessOperationSerializer(), UpdateEndpointAccessOperationDeserializer())

    public fun updateLakehouseConfiguration(input: UpdateLakehouseConfigurationRequest): UpdateLakehouseConfigurationResponse =
        call("UpdateLakehouseConfiguration", input, UpdateLakehouseConfigurationOperationSerializer(), UpdateLakehouseConfigurationOperationDeserializer())

    public fun updateNamespace(input: UpdateNamespaceRequest): UpdateNamespaceResponse =
        call("UpdateNamespace", input, UpdateNamespaceOperationSerializer(), UpdateNamespaceOperationDeserializer())

    public fun updateSnapshot(input: UpdateSnapshotRequest): UpdateSnapshotResponse =
        call("UpdateSnapshot", input, UpdateSnapshotOperationSerializer(), UpdateSnapshotOperationDeserializer())

    public fun updateUsageLimit(input: UpdateUsageLimitRequest): UpdateUsageLimitResponse =
        call("UpdateUsageLimit", input, UpdateUsageLimitOperationSerializer(), UpdateUsageLimitOperationDeserializer())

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
        // The serializer and the deserializer of the same call share this one context, so anything
        // the serializer records in it is visible while the answer is decoded. Creating a new
        // context per call keeps concurrent or successive calls from seeing each other's entries.
        val context = ExecutionContext()
        // The serializer builds the smithy request whose method, encoded path, headers and body
        // are copied onto the JDK request below.
        val request = serializer.serialize(context, input)
        // setMissing keeps any target the serializer already wrote and otherwise adds one built
        // from the operation name. For example, "CreateSnapshot" gives
        // RedshiftServerless.CreateSnapshot.
        request.headers.setMissing("X-Amz-Target", "RedshiftServerless.$operation")
        // Only an in-memory byte body is forwarded. Any other body kind yields null here, and the
        // request then goes out with noBody.
        val body = (request.body as? HttpBody.Bytes)?.bytes
        // The URL is the endpoint with trailing slashes removed, followed by the encoded path. An
        // endpoint ending in "/" and the path "/" therefore meet with one slash between them, not
        // two.
        val sent = HttpRequest.newBuilder(URI.create(endpointUrl.trimEnd('/') + request.url.path.encoded))
            .method(request.method.name, if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofByteArray(body))
        // Every header of the smithy request is copied. The JDK builder throws
        // IllegalArgumentException for headers it manages itself, such as Host or Content-Length,
        // so the serializer must not emit those.
        request.headers.forEach { name, value -> sent.header(name, value) }
        // send blocks the calling thread until the status, the headers and the full body are in.
        // Network failures surface here as IOException, or as InterruptedException if the thread
        // is interrupted, and nothing here catches them.
        val answer = httpClient.send(sent.build(), BodyHandlers.ofByteArray())
        val headers = Headers()
        // Only the first value of each answer header is kept, and a header listed with no values
        // is dropped. For example, two Set-Cookie values arrive as one.
        answer.headers().map().forEach { (name, values) -> values.firstOrNull()?.let { headers.setMissing(name, it) } }
        // An empty body becomes null, so the deserializer sees no payload rather than a
        // zero-length array. For example, an answer with Content-Length 0 reaches it as null.
        val payload = answer.body().takeIf { it.isNotEmpty() }
        // The smithy response is rebuilt from the JDK status code, the copied headers and the same
        // payload. The deserializer can then read the status and headers from the HttpCall as well
        // as the bytes from the payload argument.
        val response = HttpResponse(HttpStatusCode(answer.statusCode()), headers, HttpBody.fromBytes(payload))
        // call never looks at the status code itself. Whether an answer counts as an error is left
        // entirely to the deserializer.
        return deserializer.deserialize(context, HttpCall(request, response), payload)
    }

    /**
     * Nothing here stops a later call, so callers close the client only after its last operation,
     * as the example does with use.
     */
    override fun close() {
        // The JDK's client is closeable from Java 21 on; before that it is released with this object.
        (httpClient as Any as? AutoCloseable)?.close()
    }
}
