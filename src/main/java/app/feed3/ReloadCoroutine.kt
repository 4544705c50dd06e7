/*
 * Runs the about-dialog check on the view model, then updates favorites.
 */
package app.feed3

internal suspend fun NewsFeedViewModel.reloadCoroutine(key: String?, force: Boolean) {
    updateFavoriteContentViewModel.showAboutDialogIfNeeded()
    updateFavorite(key, force)
}
