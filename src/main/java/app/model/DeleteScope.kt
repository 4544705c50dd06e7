package app.model

/**
 * Which part of a recurring user calendar event a delete removes: only the instance shown (it is
 * excepted from the series) or the whole event. The order is the one the delete branches on.
 */
enum class DeleteScope {
    THIS_EVENT,
    ALL_EVENTS,
}
