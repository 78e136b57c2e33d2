/*
 * Calls the Schedule, CreateSnapshotScheduleActionParameters and ConfigParameter document
 * functions directly on JSON text written inline, with no client or service involved. json builds
 * a fresh JsonDeserializer for each document, so no test shares reader state with another.
 */
package aws.sdk.kotlin.services.redshiftserverless.serde

import aws.sdk.kotlin.services.redshiftserverless.model.ConfigParameter
import aws.sdk.kotlin.services.redshiftserverless.model.Schedule
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.time.Instant

/**
 * The document functions that no operation calls, run on JSON text written here.
 */
class DocumentFunctionsTest {
    private fun json(text: String) = JsonDeserializer(text.toByteArray())

    @Test
    fun scheduleReadsEachMemberOfTheUnion() {
        // 1700000000.5 is epoch seconds with a fraction, so the half second becomes 500_000_000
        // nanoseconds.
        assertEquals(Schedule.At(Instant.ofEpochSecond(1700000000, 500_000_000)), deserializeScheduleDocument(json("""{"at": 1700000000.5}""")))
        // A __type key next to the member is ignored; it is not counted as a second member.
        assertEquals(Schedule.Cron("0 12 * * ? *"), deserializeScheduleDocument(json("""{"cron": "0 12 * * ? *", "__type": "x"}""")))
        // rate is not a known member, so the union falls back to SdkUnknown instead of failing.
        assertEquals(Schedule.SdkUnknown, deserializeScheduleDocument(json("""{"rate": "1 day"}""")))
        // An object with no member at all is an error, unlike one whose only member is unknown.
        assertThrows<DeserializationException> { deserializeScheduleDocument(json("{}")) }
    }

    @Test
    fun createSnapshotScheduleActionParametersReadTagsAndRejectANullTag() {
        val params = deserializeCreateSnapshotScheduleActionParametersDocument(
            json(
                """{"namespaceName": "ns1", "retentionPeriod": 7, "snapshotNamePrefix": "daily",
                   "tags": [{"key": "team", "value": "data"}, {"key": "env", "value": "prod"}]}""",
            ),
        )
        assertEquals("ns1", params.namespaceName)
        assertEquals(7, params.retentionPeriod)
        assertEquals("daily", params.snapshotNamePrefix)
        // Tags keep their JSON order.
        assertEquals(listOf("team" to "data", "env" to "prod"), params.tags!!.map { it.key to it.value })

        // A single null in the tags list fails the whole document, even when it follows a valid
        // tag.
        assertThrows<DeserializationException> {
            deserializeCreateSnapshotScheduleActionParametersDocument(json("""{"tags": [{"key": "a", "value": "b"}, null]}"""))
        }
    }

    @Test
    fun configParameterLeavesANullMemberOut() {
        val serializer = JsonSerializer()
        serializeConfigParameterDocument(serializer, ConfigParameter.Builder().apply { parameterKey = "max_query_execution_time" }.build())
        // Members left unset are omitted entirely rather than written as null, and no whitespace
        // is emitted.
        assertEquals("""{"parameterKey":"max_query_execution_time"}""", serializer.toByteArray().decodeToString())
    }
}
