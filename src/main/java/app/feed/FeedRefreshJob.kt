/*
 * Loads content once through the view model's content tracker and suspends until loading returns.
 */
package app.feed

internal suspend fun HomeViewModel.feedRefreshJob() {
    contentTracker.loadContent()
}
