/*
 * Checks the rules shared by the generated deserializers, using the Namespace and Workgroup
 * document functions on JSON written inline. Keys with no matching member are skipped together
 * with their whole nested value, and null list elements are errors. Enum strings outside the known
 * set are kept as SdkUnknown with their text. Timestamps accept ISO-8601 strings, offsets
 * included, but reject bare numbers.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.NamespaceStatus
import aws.sdk.kotlin.services.redshiftserverless.model.WorkgroupStatus
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.time.Instant

/**
 * The reading rules that every deserializer rests on.
 */
class ReadingRulesTest {
    private fun json(text: String) = JsonDeserializer(text.toByteArray())

    @Test
    fun unknownKeysAreSkippedWhateverTheirValue() {
        // Unknown keys sit before, between and after the known ones and hold an object, a nested
        // list and a null, so skipping must consume each whole value.
        val namespace = deserializeNamespaceDocument(
            json("""{"extra": {"nested": [1, {"a": null}]}, "namespaceName": "ns1", "more": [true], "dbName": "dev"}"""),
        )
        assertEquals("ns1", namespace.namespaceName)
        assertEquals("dev", namespace.dbName)
    }

    @Test
    fun aNullListElementFails() {
        assertThrows<DeserializationException> {
            deserializeNamespaceDocument(json("""{"iamRoles": ["arn:aws:iam::1:role/a", null]}"""))
        }
    }

    @Test
    fun anUnknownEnumValueComesBackAsSdkUnknown() {
        val workgroup = deserializeWorkgroupDocument(json("""{"status": "HIBERNATING"}"""))
        // The unrecognized text is kept inside SdkUnknown rather than dropped.
        assertEquals(WorkgroupStatus.SdkUnknown("HIBERNATING"), workgroup.status)
        assertEquals(NamespaceStatus.Available, deserializeNamespaceDocument(json("""{"status": "AVAILABLE"}""")).status)
    }

    @Test
    fun timestampsAreReadAsWritten() {
        val workgroup = deserializeWorkgroupDocument(json("""{"creationDate": "2024-03-05T10:15:30.250Z"}"""))
        assertEquals(Instant.parse("2024-03-05T10:15:30.250Z"), workgroup.creationDate)
        // The +02:00 offset is applied, so 12:15:30 local time reads as 10:15:30 UTC.
        val namespace = deserializeNamespaceDocument(json("""{"creationDate": "2024-03-05T12:15:30+02:00"}"""))
        assertEquals(Instant.parse("2024-03-05T10:15:30Z"), namespace.creationDate)
        // A timestamp written as a number is rejected, so these members accept only strings.
        assertThrows<DeserializationException> { deserializeNamespaceDocument(json("""{"creationDate": 1709633730}""")) }
    }
}
