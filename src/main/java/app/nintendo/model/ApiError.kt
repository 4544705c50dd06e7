package app.nintendo.model

/**
 * An error answer of the app's backend that the screens show: the HTTP status, the raw error body
 * and its content type.
 */
interface ApiError {
    fun errorCode(): Int

    fun errorMessage(): String

    fun errorDetail(): String
}
