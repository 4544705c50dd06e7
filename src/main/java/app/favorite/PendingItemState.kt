package app.favorite

// State class for UI rendering
sealed class PendingItemState {
    /**
     * isFavorite defaults to true; requestId has no default and may be null.
     */
    data class Show(val pendingItemId: String, val isFavorite: Boolean = true, val requestId: String?) : PendingItemState()
    data object Hide : PendingItemState()
}
