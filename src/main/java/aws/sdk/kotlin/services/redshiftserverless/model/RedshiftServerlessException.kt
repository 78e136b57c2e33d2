/*
 * Open base for this service's exceptions; both constructors forward directly to ServiceException,
 * and one of them adds a cause.
 */
package aws.sdk.kotlin.services.redshiftserverless.model

import aws.smithy.kotlin.runtime.ServiceException

public open class RedshiftServerlessException : ServiceException {
    public constructor(message: String?) : super(message)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
