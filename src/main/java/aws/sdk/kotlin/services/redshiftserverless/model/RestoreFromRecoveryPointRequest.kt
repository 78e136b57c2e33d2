/*
 * Request to restore from a recovery point id into a namespace and a workgroup, each named by a
 * String. maintainIntegration is a nullable Boolean, so null stays distinct from false, and
 * build() enforces none of the fields.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class RestoreFromRecoveryPointRequest private constructor(builder: Builder) {
    public val maintainIntegration: Boolean? = builder.maintainIntegration
    public val namespaceName: String? = builder.namespaceName
    public val recoveryPointId: String? = builder.recoveryPointId
    public val workgroupName: String? = builder.workgroupName

    public class Builder {
        public var maintainIntegration: Boolean? = null
        public var namespaceName: String? = null
        public var recoveryPointId: String? = null
        public var workgroupName: String? = null

        public fun build(): RestoreFromRecoveryPointRequest = RestoreFromRecoveryPointRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
