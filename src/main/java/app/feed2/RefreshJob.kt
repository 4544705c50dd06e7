/*
 * Only hides the delete confirmation dialog; nothing is reloaded.
 */
package app.feed2

internal suspend fun BrowsingHistoryViewModel.refreshJob() {
    updateFavoriteContentViewModel.hideDeleteConfirmDialog()
}
