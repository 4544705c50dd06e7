package app.content2

/**
 * The backend's content_type. The stand-in backend's seed sends 1 for image contents; the other ids
 * follow declaration order. An id matching none maps to UNKNOWN.
 */
enum class ContentType(val id: Long) {
    IMAGE(1),
    MOVIE(2),
    WEBVIEW(3),
    MAGAZINE(4),
    UNKNOWN(-1),
}
