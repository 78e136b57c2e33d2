/*
 * Request holding the optional workgroup name to look up; build() reads it from the Builder once
 * and does no validation.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

public class GetWorkgroupRequest private constructor(builder: Builder) {
    public val workgroupName: String? = builder.workgroupName

    public class Builder {
        public var workgroupName: String? = null

        public fun build(): GetWorkgroupRequest = GetWorkgroupRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
