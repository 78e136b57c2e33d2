// Stand-in for the runtime that the project's files import (aws.smithy.kotlin.runtime), written
// from its callers in this project.
package aws.smithy.kotlin.runtime.operation

/**
 * The context of one operation call, handed to its serializer and deserializer.
 */
public class ExecutionContext
