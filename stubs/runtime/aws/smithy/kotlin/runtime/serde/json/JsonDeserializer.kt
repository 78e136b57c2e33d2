// Stand-in for the runtime that the project's files import (aws.smithy.kotlin.runtime), written
// from its callers in this project.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException
import java.math.RoundingMode
import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException

/**
 * Reads JSON text from the start of [payload]. Nested objects, lists and maps are read from the same
 * position, so a document function handed this deserializer continues where its caller stands.
 * A member whose value is null counts as absent, and members named by an [IgnoreKey] trait of the
 * object are skipped.
 */
public class JsonDeserializer(payload: ByteArray) :
    Deserializer,
    Deserializer.FieldIterator,
    Deserializer.ElementIterator,
    Deserializer.EntryIterator {
    private val parser = JsonFactory().createParser(payload)
    private val objects = ArrayDeque<SdkObjectDescriptor>()
    private var peeked: JsonToken? = null
    private var hasPeeked = false

    private inline fun <T> reading(block: () -> T): T = try {
        block()
    } catch (ex: IOException) {
        throw DeserializationException("Malformed JSON: ${ex.message}", ex)
    }

    private fun peek(): JsonToken? {
        if (!hasPeeked) {
            peeked = reading { parser.nextToken() }
            hasPeeked = true
        }
        return peeked
    }

    private fun next(): JsonToken? = peek().also { hasPeeked = false }

    private fun expect(expected: JsonToken, what: String) {
        val token = next()
        if (token != expected) throw mismatch(what, token)
    }

    private fun mismatch(what: String, found: JsonToken?): DeserializationException =
        DeserializationException("Expected $what but found ${found ?: "the end of the input"}")

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        expect(JsonToken.START_OBJECT, "an object")
        objects.addLast(descriptor)
        return this
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator {
        expect(JsonToken.START_ARRAY, "a list")
        return this
    }

    override fun deserializeMap(descriptor: SdkFieldDescriptor): Deserializer.EntryIterator {
        expect(JsonToken.START_OBJECT, "a map")
        return this
    }

    override fun findNextFieldIndex(): Int? {
        val descriptor = objects.last()
        while (true) {
            val token = next()
            if (token == JsonToken.END_OBJECT) {
                // The object is over: the member names that follow are the enclosing object's.
                objects.removeLast()
                return null
            }
            if (token != JsonToken.FIELD_NAME) throw mismatch("a member name", token)
            val name = reading { parser.currentName() }
            if (peek() == JsonToken.VALUE_NULL || descriptor.traits.contains(IgnoreKey(name))) {
                skipValue()
                continue
            }
            // A member that no descriptor names gives fields.size here, one past the last index.
            // In smithy-kotlin the iterator gives its UNKNOWN_FIELD constant, -1, instead.
            return descriptor.fields.firstOrNull { it.serialName == name }?.index ?: descriptor.fields.size
        }
    }

    override fun skipValue() {
        when (val token = next()) {
            JsonToken.START_OBJECT, JsonToken.START_ARRAY -> reading { parser.skipChildren() }
            null, JsonToken.END_OBJECT, JsonToken.END_ARRAY, JsonToken.FIELD_NAME -> throw mismatch("a value", token)
            else -> Unit
        }
    }

    override fun hasNextElement(): Boolean {
        if (peek() != JsonToken.END_ARRAY) return true
        next()
        return false
    }

    override fun hasNextEntry(): Boolean = when (val token = peek()) {
        JsonToken.FIELD_NAME -> true
        JsonToken.END_OBJECT -> {
            next()
            false
        }
        else -> throw mismatch("a map key", token)
    }

    override fun key(): String {
        expect(JsonToken.FIELD_NAME, "a map key")
        return reading { parser.currentName() }
    }

    override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL

    override fun deserializeString(): String {
        expect(JsonToken.VALUE_STRING, "a string")
        return reading { parser.text }
    }

    override fun deserializeInt(): Int {
        expect(JsonToken.VALUE_NUMBER_INT, "an integer")
        return reading { parser.intValue }
    }

    override fun deserializeLong(): Long {
        expect(JsonToken.VALUE_NUMBER_INT, "an integer")
        return reading { parser.longValue }
    }

    override fun deserializeDouble(): Double {
        val token = next()
        if (token != JsonToken.VALUE_NUMBER_INT && token != JsonToken.VALUE_NUMBER_FLOAT) throw mismatch("a number", token)
        return reading { parser.doubleValue }
    }

    override fun deserializeBoolean(): Boolean = when (val token = next()) {
        JsonToken.VALUE_TRUE -> true
        JsonToken.VALUE_FALSE -> false
        else -> throw mismatch("a boolean", token)
    }

    /**
     * Only these two formats are handled, because this stub's TimestampFormat has no others.
     * smithy-kotlin's TimestampFormat also has RFC_5322, which is read from an HTTP-date string.
     */
    override fun deserializeInstant(format: TimestampFormat): Instant = when (format) {
        TimestampFormat.ISO_8601 -> {
            val text = deserializeString()
            try {
                OffsetDateTime.parse(text).toInstant()
            } catch (ex: DateTimeParseException) {
                throw DeserializationException("Invalid RFC 3339 timestamp: $text", ex)
            }
        }
        TimestampFormat.EPOCH_SECONDS -> {
            val token = next()
            if (token != JsonToken.VALUE_NUMBER_INT && token != JsonToken.VALUE_NUMBER_FLOAT) throw mismatch("epoch seconds", token)
            val value = reading { parser.decimalValue }
            val seconds = value.setScale(0, RoundingMode.FLOOR)
            Instant.ofEpochSecond(seconds.longValueExact(), value.subtract(seconds).movePointRight(9).toInt().toLong())
        }
    }
}
