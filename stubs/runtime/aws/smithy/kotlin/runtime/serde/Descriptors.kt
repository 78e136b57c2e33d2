// Stand-in for the runtime that the project's files import (aws.smithy.kotlin.runtime), written
// from its callers in this project.
package aws.smithy.kotlin.runtime.serde

/**
 * The runtime's SerialKind also has Blob, Enum, Document and more kinds absent here.
 */
public enum class SerialKind {
    Boolean,
    Integer,
    Long,
    Double,
    String,
    Timestamp,
    List,
    Map,
    Struct,
}

/**
 * A fact about a field or an object that a format reads, such as its serial name.
 */
public interface FieldTrait

/**
 * One member of an object. Its [index] is its place in the object descriptor that registers it.
 */
public class SdkFieldDescriptor(public val kind: SerialKind, vararg traits: FieldTrait) {
    public val traits: Set<FieldTrait> = traits.toSet()

    public var index: Int = -1
        internal set
}

public class SdkObjectDescriptor private constructor(builder: Builder) {
    public val fields: List<SdkFieldDescriptor> = builder.fields.toList()
    public val traits: Set<FieldTrait> = builder.traits.toSet()

    public class Builder {
        internal val fields = mutableListOf<SdkFieldDescriptor>()
        internal val traits = mutableSetOf<FieldTrait>()

        public fun field(field: SdkFieldDescriptor) {
            field.index = fields.size
            fields.add(field)
        }

        public fun trait(trait: FieldTrait) {
            traits.add(trait)
        }

        public fun build(): SdkObjectDescriptor = SdkObjectDescriptor(this)
    }

    public companion object {
        public fun build(block: Builder.() -> Unit): SdkObjectDescriptor = Builder().apply(block).build()
    }
}
