package clipboard

/** Copies a text of a screen to the clipboard (the schedule detail's content id). */
fun interface CopyHandler {
    fun copy(text: String)
}
