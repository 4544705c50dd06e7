/*
 * Dialog state: hidden, or shown for one pending item with an optional request id.
 */
package app.favorite

sealed interface DeleteConfirmDialogState {
    data object Hide : DeleteConfirmDialogState

    data class Show(
        val pendingItemId: String,
        val requestId: String?
    ) : DeleteConfirmDialogState
}
