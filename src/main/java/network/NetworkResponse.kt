package network

import java.net.HttpURLConnection

/**
 * A representation of an HTTP network response.
 *
 * @see [NetworkRequest] for the request.
 */
data class NetworkResponse(
    val code: Int = HttpURLConnection.HTTP_OK,
    val requestMillis: Long = 0L,
    val responseMillis: Long = 0L,
    val headers: NetworkHeaders = NetworkHeaders.EMPTY,
    val body: SourceResponseBody? = null,
    val delegate: Any? = null,
)
