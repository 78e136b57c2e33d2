/*
 * Describes one workgroup as an immutable value: its capacities, network settings, endpoint,
 * custom domain, status, track and identifiers. Callers set any subset of the Builder's twenty-six
 * nullable fields, then build() passes the builder to the private constructor, which reads each
 * field once into a matching read-only property. Nothing is validated or defaulted here, so unset
 * fields are null in the result.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

import java.time.Instant

public class Workgroup private constructor(builder: Builder) {
    /**
     * baseCapacity and maxCapacity are independent nullable Ints; this class does not check that
     * one is no larger than the other.
     */
    public val baseCapacity: Int? = builder.baseCapacity
    public val configParameters: List<ConfigParameter>? = builder.configParameters
    /**
     * Timestamps are java.time.Instant values, so any parsing from wire formats happens before
     * they reach the builder.
     */
    public val creationDate: Instant? = builder.creationDate
    public val crossAccountVpcs: List<String>? = builder.crossAccountVpcs
    public val customDomainCertificateArn: String? = builder.customDomainCertificateArn
    public val customDomainCertificateExpiryTime: Instant? = builder.customDomainCertificateExpiryTime
    public val customDomainName: String? = builder.customDomainName
    public val endpoint: Endpoint? = builder.endpoint
    public val enhancedVpcRouting: Boolean? = builder.enhancedVpcRouting
    public val extraComputeForAutomaticOptimization: Boolean? = builder.extraComputeForAutomaticOptimization
    /**
     * ipAddressType, patchVersion, trackName and pendingTrackName are plain Strings, unlike
     * status, which uses the sealed WorkgroupStatus type.
     */
    public val ipAddressType: String? = builder.ipAddressType
    public val maxCapacity: Int? = builder.maxCapacity
    public val namespaceName: String? = builder.namespaceName
    public val patchVersion: String? = builder.patchVersion
    public val pendingTrackName: String? = builder.pendingTrackName
    public val port: Int? = builder.port
    public val pricePerformanceTarget: PerformanceTarget? = builder.pricePerformanceTarget
    public val publiclyAccessible: Boolean? = builder.publiclyAccessible
    public val securityGroupIds: List<String>? = builder.securityGroupIds
    /**
     * status may hold WorkgroupStatus.SdkUnknown for a string outside the four known cases.
     */
    public val status: WorkgroupStatus? = builder.status
    public val subnetIds: List<String>? = builder.subnetIds
    public val trackName: String? = builder.trackName
    public val workgroupArn: String? = builder.workgroupArn
    public val workgroupId: String? = builder.workgroupId
    public val workgroupName: String? = builder.workgroupName
    public val workgroupVersion: String? = builder.workgroupVersion

    public class Builder {
        public var baseCapacity: Int? = null
        public var configParameters: List<ConfigParameter>? = null
        public var creationDate: Instant? = null
        public var crossAccountVpcs: List<String>? = null
        public var customDomainCertificateArn: String? = null
        public var customDomainCertificateExpiryTime: Instant? = null
        public var customDomainName: String? = null
        public var endpoint: Endpoint? = null
        public var enhancedVpcRouting: Boolean? = null
        public var extraComputeForAutomaticOptimization: Boolean? = null
        public var ipAddressType: String? = null
        public var maxCapacity: Int? = null
        public var namespaceName: String? = null
        public var patchVersion: String? = null
        public var pendingTrackName: String? = null
        public var port: Int? = null
        public var pricePerformanceTarget: PerformanceTarget? = null
        public var publiclyAccessible: Boolean? = null
        public var securityGroupIds: List<String>? = null
        public var status: WorkgroupStatus? = null
        public var subnetIds: List<String>? = null
        public var trackName: String? = null
        public var workgroupArn: String? = null
        public var workgroupId: String? = null
        public var workgroupName: String? = null
        public var workgroupVersion: String? = null

        public fun build(): Workgroup = Workgroup(this)

        /**
         * Returns this builder unchanged, so callers that rely on it get no defaults filled in.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
