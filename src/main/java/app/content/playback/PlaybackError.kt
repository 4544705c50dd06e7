/*
 * Playback failures come in two cases, an HTTP status or a network code with a description. Both
 * cases carry the entry point URL and an optional error URL.
 */
package app.content.playback

sealed interface PlaybackError {
    val entryPointUrl: String
    val errorUrl: String?

    data class HttpError(
        override val entryPointUrl: String,
        override val errorUrl: String?,
        val httpStatusCode: Int
    ) : PlaybackError

    data class NetworkError(
        override val entryPointUrl: String,
        override val errorUrl: String?,
        val errorCode: Int,
        val errorDescription: String
    ) : PlaybackError
}
