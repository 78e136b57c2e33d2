// Stand-in for the runtime that the project's files import (aws.smithy.kotlin.runtime), written
// from its callers in this project.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpResponse

/**
 * What an error answer says of itself: its code, message and request id.
 */
public data class ErrorDetails(public val code: String?, public val message: String?, public val requestId: String?)

/**
 * A copy of the response whose body holds [payload].
 */
public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse = copy(body = HttpBody.fromBytes(payload))

/**
 * Records the error code, message, request id and HTTP status on the exception. Without details
 * (an answer that could not be parsed) the request id comes from the x-amzn-requestid header.
 */
public fun setAseErrorMetadata(exception: ServiceException, response: HttpResponse, errorDetails: ErrorDetails?) {
    exception.sdkErrorMetadata.errorCode = errorDetails?.code
    exception.sdkErrorMetadata.errorMessage = errorDetails?.message
    exception.sdkErrorMetadata.requestId = errorDetails?.requestId ?: response.headers["x-amzn-requestid"]
    exception.sdkErrorMetadata.statusCode = response.status
}
