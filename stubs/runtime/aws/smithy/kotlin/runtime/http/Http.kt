// Stand-in for the runtime that the project's files import (aws.smithy.kotlin.runtime), written
// from its callers in this project.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import java.util.TreeMap

/**
 * Only POST exists here; the runtime's HttpMethod also has GET, PUT, DELETE and the other methods.
 */
public enum class HttpMethod {
    POST,
}

public sealed class HttpBody {
    public object Empty : HttpBody()

    public class Bytes(public val bytes: ByteArray) : HttpBody()

    public companion object {
        /**
         * Null or no bytes give [Empty].
         */
        public fun fromBytes(bytes: ByteArray?): HttpBody = if (bytes == null || bytes.isEmpty()) Empty else Bytes(bytes)
    }
}

public data class HttpStatusCode(public val value: Int)

public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/**
 * HTTP headers, one value a name; names are compared without regard to case.
 */
public class Headers {
    private val values = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)

    /**
     * Sets the header unless one of that name is already present.
     */
    public fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }

    public operator fun get(name: String): String? = values[name]

    public fun forEach(action: (String, String) -> Unit) {
        values.forEach(action)
    }
}

public data class HttpResponse(public val status: HttpStatusCode, public val headers: Headers, public val body: HttpBody)

public data class HttpCall(public val request: HttpRequestBuilder, public val response: HttpResponse)
