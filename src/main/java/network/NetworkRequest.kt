package network

/**
 * A representation of an HTTP network request.
 *
 * @see [NetworkResponse] for the response.
 */
data class NetworkRequest(
    val url: String,
    val method: String,
    val headers: NetworkHeaders,
    val body: RequestBody?,
    val extras: RequestExtras
)
