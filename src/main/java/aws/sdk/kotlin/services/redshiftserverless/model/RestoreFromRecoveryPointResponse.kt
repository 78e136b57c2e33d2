/*
 * Response pairing a Namespace with a recovery point id String; both are nullable and read from
 * the Builder at build() time.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class RestoreFromRecoveryPointResponse private constructor(builder: Builder) {
    public val namespace: Namespace? = builder.namespace
    public val recoveryPointId: String? = builder.recoveryPointId

    public class Builder {
        public var namespace: Namespace? = null
        public var recoveryPointId: String? = null

        public fun build(): RestoreFromRecoveryPointResponse = RestoreFromRecoveryPointResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
