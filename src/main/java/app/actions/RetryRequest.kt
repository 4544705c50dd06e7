/*
 * Answers the page's favourite request under the event's requestId, as a success carrying the
 * event's isFavorite state.
 */
package app.actions

import app.favorite.FavoriteContentManager

internal class RetryRequest(
    private val viewModel: WebViewViewModel,
    private val request: FavoriteContentManager.FavoriteEvent.SuccessFavoriteUpdateRequestForJsBridge
) {
    suspend fun run() {
        viewModel.requestFavoriteUpdate(request.requestId, request.isFavorite)
    }
}
