/*
 * Asks the favorite view model to show the delete confirmation dialog by emitting an event that
 * carries the snackbar message.
 */
package app.feed2

import app.favorite.DeleteConfirmDialogState
import app.favorite.FavoriteContentManager

internal suspend fun BrowsingHistoryViewModel.submitJob(snackbarMessage: String?) {
    updateFavoriteViewModel.eventFlow.emit(
        FavoriteContentManager.FavoriteEvent.UpdateDeleteConfirmDialog(
            DeleteConfirmDialogState.Show(snackbarMessage = snackbarMessage, null)
        )
    )
}
