// Stand-in for the runtime that the project's files import (aws.smithy.kotlin.runtime), written
// from its callers in this project.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.TimestampFormat
import java.time.Instant

/**
 * The input is malformed, or a value is not of the kind that was asked for.
 */
public class DeserializationException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)

/**
 * The runtime's PrimitiveDeserializer also reads bytes, shorts, floats, big numbers, null and
 * documents, which this stub lacks.
 */
public interface PrimitiveDeserializer {
    public fun deserializeString(): String

    public fun deserializeInt(): Int

    public fun deserializeLong(): Long

    public fun deserializeDouble(): Double

    public fun deserializeBoolean(): Boolean

    public fun deserializeInstant(format: TimestampFormat): Instant
}

/**
 * Reads structured values. Each of the three functions begins one object, list or map at the current
 * position and returns the iterator over its members or elements.
 */
public interface Deserializer {
    public fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator

    public fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator

    public fun deserializeMap(descriptor: SdkFieldDescriptor): EntryIterator

    public interface FieldIterator : PrimitiveDeserializer {
        /**
         * The index of the next member's descriptor, null at the end of the object, or an index that
         * no descriptor has for a member that none names (its value is then to be skipped).
         */
        public fun findNextFieldIndex(): Int?

        public fun skipValue()
    }

    public interface ElementIterator : PrimitiveDeserializer {
        public fun hasNextElement(): Boolean

        /**
         * False when the next value is null.
         */
        public fun nextHasValue(): Boolean
    }

    public interface EntryIterator : PrimitiveDeserializer {
        public fun hasNextEntry(): Boolean

        public fun key(): String

        public fun nextHasValue(): Boolean
    }
}

/**
 * These three read one object, list or map at the current position, run the block over its iterator
 * and return the block's value.
 */
public fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.FieldIterator.() -> T): T =
    deserializeStruct(descriptor).block()

public fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.ElementIterator.() -> T): T =
    deserializeList(descriptor).block()

public fun <T> Deserializer.deserializeMap(descriptor: SdkFieldDescriptor, block: Deserializer.EntryIterator.() -> T): T =
    deserializeMap(descriptor).block()
