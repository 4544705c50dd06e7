/*
 * Exception that keeps a ServerError along with a status code, message text and detail, and
 * exposes them through ApiError.
 */
package app.nintendo.model

class ServerApiException(
    val serverError: ServerError,
    val statusCode: Int,
    val messageText: String,
    val detail: String
) : Exception(), ApiError {
    override fun errorCode(): Int = statusCode
    override fun errorMessage(): String = messageText
    override fun errorDetail(): String = detail
}
