/*
 * Exception that keeps a numeric status code and an optional ServerError as properties.
 */
package app.nintendo.model

class StatusCodeException(
    val statusCode: Int,
    val serverError: ServerError?
) : Exception()
