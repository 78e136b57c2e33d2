/*
 * Holds the answer of CreateNamespace: one Namespace, which the example unwraps with !! and so
 * requires to be present.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class CreateNamespaceResponse private constructor(builder: Builder) {
    public val namespace: Namespace? = builder.namespace

    public class Builder {
        public var namespace: Namespace? = null

        public fun build(): CreateNamespaceResponse = CreateNamespaceResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
