/*
 * Suspend lambda that waits for the favorite updater to be ready, then updates favorites with the
 * refresh flag.
 */
package app.contentdetail

import kotlinx.coroutines.CoroutineScope

class RefreshSuspendLambda(
    private val viewModel: ContentDetailViewModel,
    private val isRefresh: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateFavoriteViewModel.awaitReady()
        viewModel.updateFavorite(isRefresh)
    }
}
