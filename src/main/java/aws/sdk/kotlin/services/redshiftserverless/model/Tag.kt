/*
 * Holds one key and value pair as an immutable value; both default to null, and build() copies
 * them from the Builder.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class Tag private constructor(builder: Builder) {
    public val key: String? = builder.key
    public val value: String? = builder.value

    public class Builder {
        public var key: String? = null
        public var value: String? = null

        public fun build(): Tag = Tag(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
