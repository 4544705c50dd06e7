/*
 * Suspending step that asks the favorite view model to set one item's favorite flag. Any failure
 * is reported as an error whose retry calls updateFavorite again with the same id and flag.
 */
package app.feed3

import kotlinx.coroutines.CancellationException

internal class FavoriteUpdateContinuation(
    private val state: NewsFeedViewModel,
    private val itemId: String,
    private val isFavorite: Boolean
) {
    suspend operator fun invoke() {
        try {
            state.updateFavoriteContentViewModel.setFavorite(
                contentId = itemId,
                isFavorite = isFavorite
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine ends instead of showing an error.
            throw e
        } catch (e: Throwable) {
            // Dismissing the error does nothing.
            state.errorStateHolder.reportErrorMessage(
                message = "UpdateFavorite",
                throwable = e,
                onRetry = { state.updateFavorite(itemId, isFavorite) },
                onDismiss = {}
            )
        }
    }
}
