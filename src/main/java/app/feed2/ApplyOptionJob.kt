/*
 * Runs the about-dialog check first, then records the favorite update.
 */
package app.feed2

internal suspend fun BrowsingHistoryViewModel.applyOptionJob(
    message: String,
    state: Boolean
) {
    updateFavoriteContentViewModel.showAboutDialogIfNeeded()
    updateFavorite(message, state)
}
