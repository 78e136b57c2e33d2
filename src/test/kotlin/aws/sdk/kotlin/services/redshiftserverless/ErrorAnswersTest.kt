/*
 * Checks how the service's error responses surface as exceptions from RedshiftServerlessClient
 * calls. Some tests run the client against a RedshiftServerlessStandIn and provoke errors through
 * ordinary requests. Others start a bare JDK HttpServer that answers every request with a fixed
 * status and body, to reach the fallback and parse-failure paths directly. Each test asserts the
 * exception's type along with the error metadata it carries.
 */
package aws.sdk.kotlin.services.redshiftserverless

import aws.sdk.kotlin.services.redshiftserverless.model.ConflictException
import aws.sdk.kotlin.services.redshiftserverless.model.CreateNamespaceRequest
import aws.sdk.kotlin.services.redshiftserverless.model.DryRunException
import aws.sdk.kotlin.services.redshiftserverless.model.GetSnapshotRequest
import aws.sdk.kotlin.services.redshiftserverless.model.InvalidPaginationException
import aws.sdk.kotlin.services.redshiftserverless.model.ListTracksRequest
import aws.sdk.kotlin.services.redshiftserverless.model.RedshiftServerlessException
import aws.sdk.kotlin.services.redshiftserverless.model.UpdateLakehouseConfigurationRequest
import aws.sdk.kotlin.services.redshiftserverless.model.ValidationException
import com.sun.net.httpserver.HttpServer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import standin.RedshiftServerlessStandIn
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * How the service's error answers reach the caller.
 */
class ErrorAnswersTest {
    private fun namespaceRequest(name: String) = CreateNamespaceRequest.Builder().apply { namespaceName = name }.build()

    /**
     * Opens a fresh service and client around the block and closes both afterward; the client
     * closes first because its use is the inner one.
     */
    private fun <T> withStandIn(block: (RedshiftServerlessClient) -> T): T =
        RedshiftServerlessStandIn().use { service -> RedshiftServerlessClient(service.url).use(block) }

    /**
     * Calls GetSnapshot against a server that answers every request with [status] and [body].
     */
    private fun getSnapshotAnswered(status: Int, body: String): RedshiftServerlessException {
        // Binding port 0 lets the system choose a free port, which is read back through
        // server.address.port.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // A single context on "/" answers every path and method with the same status and body.
        server.createContext("/") { exchange ->
            val bytes = body.toByteArray()
            // The exact length is declared up front. A length of 0 would switch HttpServer to
            // chunked encoding, and every body passed in here is non-empty.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            RedshiftServerlessClient("http://127.0.0.1:${server.address.port}").use { client ->
                return assertThrows<RedshiftServerlessException> {
                    client.getSnapshot(GetSnapshotRequest.Builder().apply { snapshotName = "monday" }.build())
                }
            }
        } finally {
            // Stopping with no delay frees the port even when assertThrows fails.
            server.stop(0)
        }
    }

    @Test
    fun aBlankNameArrivesAsValidationExceptionWithItsMetadata() {
        // A name made of a single space is refused as blank.
        val error = withStandIn { client -> assertThrows<ValidationException> { client.createNamespace(namespaceRequest(" ")) } }
        assertEquals("ValidationException", error.sdkErrorMetadata.errorCode)
        assertEquals("namespaceName must not be blank", error.sdkErrorMetadata.errorMessage)
        assertEquals("namespaceName must not be blank", error.message)
        // The status comes from the HTTP response, while the code and message come from the parsed
        // body.
        assertEquals(400, error.sdkErrorMetadata.statusCode?.value)
        assertNotNull(error.sdkErrorMetadata.requestId)
    }

    @Test
    fun eachMappedCodeArrivesAsItsOwnType() {
        withStandIn { client ->
            client.createNamespace(namespaceRequest("sales"))
            // The first create succeeds, so the second one collides with the namespace it made.
            val conflict = assertThrows<ConflictException> { client.createNamespace(namespaceRequest("sales")) }
            assertEquals(409, conflict.sdkErrorMetadata.statusCode?.value)
            // Asking for a dry run is answered with a DryRunException, which reaches the caller as
            // its own type because the lakehouse error mapping lists that code.
            assertThrows<DryRunException> {
                client.updateLakehouseConfiguration(
                    UpdateLakehouseConfigurationRequest.Builder().apply {
                        namespaceName = "sales"
                        lakehouseRegistration = "Register"
                        dryRun = true
                    }.build(),
                )
            }
            // nextToken "page-9" was not returned by any earlier call, and it is refused as
            // InvalidPaginationException.
            assertThrows<InvalidPaginationException> { client.listTracks(ListTracksRequest.Builder().apply { nextToken = "page-9" }.build()) }
        }
    }

    @Test
    fun aCodeTheOperationDoesNotMapArrivesAsTheBaseException() {
        val error = getSnapshotAnswered(400, """{"__type": "ThrottlingException", "message": "slow down"}""")
        // Compares exact classes because the assertThrows in getSnapshotAnswered would also accept
        // any subclass.
        assertEquals(RedshiftServerlessException::class, error::class)
        assertEquals("ThrottlingException", error.sdkErrorMetadata.errorCode)
        assertEquals("slow down", error.message)
        // There is no cause because the body parsed and the fallback branch built the exception
        // from the message alone.
        assertNull(error.cause)
    }

    @Test
    fun anErrorBodyThatIsNotJsonArrivesWithTheParseFailureAsCause() {
        val error = getSnapshotAnswered(500, "<html>Internal error</html>")
        assertEquals(RedshiftServerlessException::class, error::class)
        assertNotNull(error.cause)
        assertEquals(500, error.sdkErrorMetadata.statusCode?.value)
        // No code could be read from the body, so only the status reaches the metadata.
        assertNull(error.sdkErrorMetadata.errorCode)
    }
}
