/*
 * Exception that keeps a status code, message text and detail string and returns them through the
 * ApiError accessors.
 */
package app.nintendo.model

class ApiErrorException(
    serverError: ServerError,
    val statusCode: Int,
    val messageText: String,
    val detail: String
) : Exception(), ApiError {
    override fun errorCode(): Int = statusCode
    override fun errorMessage(): String = messageText
    override fun errorDetail(): String = detail
}
