// Stand-in for the runtime that the project's files import (aws.smithy.kotlin.runtime), written
// from its callers in this project.
package aws.smithy.kotlin.runtime.time

/**
 * How a timestamp is written on the wire: an RFC 3339 string, or seconds since the epoch as a
 * number with an optional fraction.
 */
public enum class TimestampFormat {
    /**
     * The runtime also has RFC_5322.
     */
    ISO_8601,
    EPOCH_SECONDS,
}
