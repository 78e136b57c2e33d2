/*
 * Exercises the Redshift Serverless client's workgroup, custom-domain, identity-token, endpoint,
 * track, usage-limit and reservation calls over HTTP against a RedshiftServerlessStandIn seeded
 * with two workgroups, two tracks and three usage limits. JUnit builds a new instance of this
 * class for each test method, so every test gets its own service and client, and stop closes both
 * afterward. The seed holds no endpoints, so the endpoint tests first create one through
 * newEndpoint. The paging tests feed one response's nextToken into the next request and expect
 * null once the seeded rows run out.
 */
package aws.sdk.kotlin.services.redshiftserverless

import aws.sdk.kotlin.services.redshiftserverless.model.ConflictException
import aws.sdk.kotlin.services.redshiftserverless.model.CreateCustomDomainAssociationRequest
import aws.sdk.kotlin.services.redshiftserverless.model.CreateEndpointAccessRequest
import aws.sdk.kotlin.services.redshiftserverless.model.CreateReservationRequest
import aws.sdk.kotlin.services.redshiftserverless.model.DeleteUsageLimitRequest
import aws.sdk.kotlin.services.redshiftserverless.model.EndpointAccess
import aws.sdk.kotlin.services.redshiftserverless.model.GetEndpointAccessRequest
import aws.sdk.kotlin.services.redshiftserverless.model.GetIdentityCenterAuthTokenRequest
import aws.sdk.kotlin.services.redshiftserverless.model.GetTrackRequest
import aws.sdk.kotlin.services.redshiftserverless.model.GetUsageLimitRequest
import aws.sdk.kotlin.services.redshiftserverless.model.GetWorkgroupRequest
import aws.sdk.kotlin.services.redshiftserverless.model.ListTracksRequest
import aws.sdk.kotlin.services.redshiftserverless.model.ListUsageLimitsRequest
import aws.sdk.kotlin.services.redshiftserverless.model.ResourceNotFoundException
import aws.sdk.kotlin.services.redshiftserverless.model.UpdateEndpointAccessRequest
import aws.sdk.kotlin.services.redshiftserverless.model.UpdateUsageLimitRequest
import aws.sdk.kotlin.services.redshiftserverless.model.UsageLimitBreachAction
import aws.sdk.kotlin.services.redshiftserverless.model.UsageLimitPeriod
import aws.sdk.kotlin.services.redshiftserverless.model.UsageLimitUsageType
import aws.sdk.kotlin.services.redshiftserverless.model.ValidationException
import aws.sdk.kotlin.services.redshiftserverless.model.WorkgroupStatus
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import standin.RedshiftServerlessStandIn
import java.time.Instant

/**
 * The workgroup, endpoint, track, usage-limit and reservation operations, each called through the
 * client against the stand-in.
 */
class WorkgroupAndUsageOperationsTest {
    /**
     * This value is shared by the first workgroup and two of the usage limits, and listUsageLimits
     * uses it as its filter. Changing it here changes both the seed and the query.
     */
    private val workgroupArn = "arn:aws:redshift-serverless:us-east-1:123456789012:workgroup/wg-1"
    /**
     * Seed rows are plain maps from JSON member names to values. The second workgroup carries only
     * a name, yet that is enough for getIdentityCenterAuthToken to accept it. The first track
     * lists one update target. limit-3 differs from the other limits in both resourceArn and
     * usageType, so the filtered listing must leave it out.
     */
    private val service = RedshiftServerlessStandIn(
        workgroups = listOf(
            mapOf(
                "workgroupName" to "analytics", "workgroupArn" to workgroupArn, "namespaceName" to "sales",
                "status" to "AVAILABLE", "baseCapacity" to 32, "port" to 5440, "creationDate" to "2026-01-02T03:04:05Z",
            ),
            mapOf("workgroupName" to "reporting"),
        ),
        tracks = listOf(
            mapOf(
                "trackName" to "current", "workgroupVersion" to "1.0.90",
                "updateTargets" to listOf(mapOf("trackName" to "trailing", "workgroupVersion" to "1.0.91")),
            ),
            mapOf("trackName" to "trailing", "workgroupVersion" to "1.0.89"),
        ),
        usageLimits = listOf(
            mapOf(
                "usageLimitId" to "limit-1", "resourceArn" to workgroupArn, "usageType" to "serverless-compute",
                "amount" to 100, "period" to "monthly", "breachAction" to "log",
            ),
            mapOf("usageLimitId" to "limit-2", "resourceArn" to workgroupArn, "usageType" to "serverless-compute", "amount" to 500),
            mapOf("usageLimitId" to "limit-3", "resourceArn" to "other", "usageType" to "cross-region-datasharing"),
        ),
    )
    /**
     * Properties initialize in declaration order, so service already exists when its url is read
     * here.
     */
    private val client = RedshiftServerlessClient(service.url)

    @AfterEach
    fun stop() {
        // Both objects belong to this test instance alone, so each test releases its own pair.
        client.close()
        service.close()
    }

    /**
     * Creates endpoint bi on workgroup analytics with two subnets and two security groups, then
     * unwraps the returned endpoint. If the response has no endpoint, the !! fails the calling
     * test with a NullPointerException. The three endpoint tests compare against exactly these
     * values.
     */
    private fun newEndpoint(): EndpointAccess = client.createEndpointAccess(
        CreateEndpointAccessRequest.Builder().apply {
            endpointName = "bi"
            workgroupName = "analytics"
            subnetIds = listOf("subnet-a", "subnet-b")
            vpcSecurityGroupIds = listOf("sg-1", "sg-2")
        }.build(),
    ).endpoint!!

    @Test
    fun getWorkgroup() {
        // The test expects the status string AVAILABLE to map to the enum member, the Int 32 to
        // become baseCapacity, and the ISO-8601 string to become an Instant.
        val workgroup = client.getWorkgroup(GetWorkgroupRequest.Builder().apply { workgroupName = "analytics" }.build()).workgroup!!
        assertEquals("sales", workgroup.namespaceName)
        assertEquals(WorkgroupStatus.Available, workgroup.status)
        assertEquals(32, workgroup.baseCapacity)
        assertEquals(Instant.parse("2026-01-02T03:04:05Z"), workgroup.creationDate)
    }

    @Test
    fun createCustomDomainAssociation() {
        val request = CreateCustomDomainAssociationRequest.Builder().apply {
            workgroupName = "analytics"
            customDomainName = "db.example.com"
            customDomainCertificateArn = "arn:aws:acm:us-east-1:123456789012:certificate/c-1"
        }.build()
        val association = client.createCustomDomainAssociation(request)
        assertEquals("db.example.com", association.customDomainName)
        assertEquals("analytics", association.workgroupName)
        // The certificate expiry only has to lie in the future; it is not compared with a fixed
        // value.
        assertTrue(association.customDomainCertificateExpiryTime!!.isAfter(Instant.now()))
        // Reading the workgroup back shows that the association also records the certificate ARN
        // on the workgroup itself.
        val workgroup = client.getWorkgroup(GetWorkgroupRequest.Builder().apply { workgroupName = "analytics" }.build()).workgroup!!
        assertEquals(request.customDomainCertificateArn, workgroup.customDomainCertificateArn)
        // Sending the identical request again must now conflict with the association that already
        // exists.
        assertThrows<ConflictException> { client.createCustomDomainAssociation(request) }
    }

    @Test
    fun getIdentityCenterAuthToken() {
        val request = GetIdentityCenterAuthTokenRequest.Builder().apply { workgroupNames = listOf("analytics", "reporting") }.build()
        val response = client.getIdentityCenterAuthToken(request)
        assertNotNull(response.token)
        assertTrue(response.expirationTime!!.isAfter(Instant.now()))
        // nightly is not seeded, so the whole call fails even though analytics exists.
        val unknown = GetIdentityCenterAuthTokenRequest.Builder().apply { workgroupNames = listOf("analytics", "nightly") }.build()
        assertThrows<ResourceNotFoundException> { client.getIdentityCenterAuthToken(unknown) }
    }

    @Test
    fun createEndpointAccess() {
        val endpoint = newEndpoint()
        assertEquals("bi", endpoint.endpointName)
        assertEquals(listOf("subnet-a", "subnet-b"), endpoint.subnetIds)
        // Security groups come back as objects, so only their ids are compared, in request order.
        assertEquals(listOf("sg-1", "sg-2"), endpoint.vpcSecurityGroups!!.map { it.vpcSecurityGroupId })
        // The request sends no port. 5440 is the seeded port of workgroup analytics, so the
        // endpoint takes it from its workgroup.
        assertEquals(5440, endpoint.port)
        assertNotNull(endpoint.endpointCreateTime)
    }

    @Test
    fun getEndpointAccess() {
        val created = newEndpoint()
        val endpoint = client.getEndpointAccess(GetEndpointAccessRequest.Builder().apply { endpointName = "bi" }.build()).endpoint!!
        // The ARN and creation time must equal what creation returned, which shows the get reads
        // the stored endpoint.
        assertEquals(created.endpointArn, endpoint.endpointArn)
        assertEquals("analytics", endpoint.workgroupName)
        assertEquals(created.endpointCreateTime, endpoint.endpointCreateTime)
    }

    @Test
    fun updateEndpointAccess() {
        newEndpoint()
        val endpoint = client.updateEndpointAccess(
            UpdateEndpointAccessRequest.Builder().apply {
                endpointName = "bi"
                vpcSecurityGroupIds = listOf("sg-3", "sg-4")
            }.build(),
        ).endpoint!!
        assertEquals(listOf("sg-3", "sg-4"), endpoint.vpcSecurityGroups!!.map { it.vpcSecurityGroupId })
        // The update sent only security groups, and the subnets are unchanged, so members absent
        // from the update keep their stored values.
        assertEquals(listOf("subnet-a", "subnet-b"), endpoint.subnetIds)
    }

    @Test
    fun getTrack() {
        val track = client.getTrack(GetTrackRequest.Builder().apply { trackName = "current" }.build()).track!!
        // 1.0.90 is the seeded version of track current, not the 1.0.91 listed under its update
        // target.
        assertEquals("1.0.90", track.workgroupVersion)
        // single() also fails unless there is exactly one update target.
        assertEquals("trailing", track.updateTargets!!.single().trackName)
    }

    @Test
    fun listTracks() {
        // maxResults 1 over two seeded tracks gives one track per call, in seed order.
        val first = client.listTracks(ListTracksRequest.Builder().apply { maxResults = 1 }.build())
        assertEquals(listOf("current"), first.tracks!!.map { it.trackName })
        val second = client.listTracks(
            ListTracksRequest.Builder().apply {
                maxResults = 1
                nextToken = first.nextToken
            }.build(),
        )
        assertEquals(listOf("trailing"), second.tracks!!.map { it.trackName })
        // No token after the last track means paging has ended.
        assertNull(second.nextToken)
    }

    @Test
    fun getUsageLimit() {
        val usageLimit = client.getUsageLimit(GetUsageLimitRequest.Builder().apply { usageLimitId = "limit-1" }.build()).usageLimit!!
        // The amount is seeded as the Int 100 but read back as a Long. The strings monthly and log
        // map to enum members.
        assertEquals(100L, usageLimit.amount)
        assertEquals(UsageLimitPeriod.Monthly, usageLimit.period)
        assertEquals(UsageLimitBreachAction.Log, usageLimit.breachAction)
    }

    @Test
    fun listUsageLimits() {
        // The builder is kept unbuilt so page two can reuse the same filters, adding only
        // nextToken.
        val request = ListUsageLimitsRequest.Builder().apply {
            resourceArn = workgroupArn
            usageType = UsageLimitUsageType.ServerlessCompute
            maxResults = 1
        }
        val first = client.listUsageLimits(request.build())
        // Of the three seeded limits, limit-3 fails both filters, which leaves limit-1 and then
        // limit-2, one per page.
        assertEquals(listOf("limit-1"), first.usageLimits!!.map { it.usageLimitId })
        val second = client.listUsageLimits(request.apply { nextToken = first.nextToken }.build())
        assertEquals(listOf("limit-2"), second.usageLimits!!.map { it.usageLimitId })
        assertNull(second.nextToken)
    }

    @Test
    fun updateUsageLimit() {
        val usageLimit = client.updateUsageLimit(
            UpdateUsageLimitRequest.Builder().apply {
                usageLimitId = "limit-1"
                amount = 250
                breachAction = UsageLimitBreachAction.Deactivate
            }.build(),
        ).usageLimit!!
        assertEquals(250L, usageLimit.amount)
        assertEquals(UsageLimitBreachAction.Deactivate, usageLimit.breachAction)
        // The request sent no period, yet the limit stays Monthly, so unset members keep their
        // stored value.
        assertEquals(UsageLimitPeriod.Monthly, usageLimit.period)
    }

    @Test
    fun deleteUsageLimit() {
        val request = DeleteUsageLimitRequest.Builder().apply { usageLimitId = "limit-2" }.build()
        // The delete returns the removed limit with its seeded values. A second delete of the same
        // id then fails, because the limit no longer exists.
        val usageLimit = client.deleteUsageLimit(request).usageLimit!!
        assertEquals("limit-2", usageLimit.usageLimitId)
        assertEquals(500L, usageLimit.amount)
        assertThrows<ResourceNotFoundException> { client.deleteUsageLimit(request) }
    }

    @Test
    fun createReservationIsLeftUnpaid() {
        val reservation = client.createReservation(
            CreateReservationRequest.Builder().apply {
                capacity = 8
                offeringId = "offering-1"
            }.build(),
        ).reservation!!
        assertEquals(8, reservation.capacity)
        assertEquals("offering-1", reservation.offeringId)
        // status is compared as a plain string here, not as an enum member.
        assertEquals("PAYMENT_PENDING", reservation.status)
        // The end date only has to fall after the start date; neither is compared with a fixed
        // value.
        assertTrue(reservation.endDate!!.isAfter(reservation.startDate))
        // Capacity is required, so leaving it unset must be rejected as invalid.
        val noCapacity = CreateReservationRequest.Builder().apply { offeringId = "offering-1" }.build()
        assertThrows<ValidationException> { client.createReservation(noCapacity) }
    }
}
