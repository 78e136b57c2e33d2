/*
 * Response wrapping one optional Workgroup; a builder with nothing set yields a response whose
 * workgroup is null.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class GetWorkgroupResponse private constructor(builder: Builder) {
    public val workgroup: Workgroup? = builder.workgroup

    public class Builder {
        public var workgroup: Workgroup? = null

        public fun build(): GetWorkgroupResponse = GetWorkgroupResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
