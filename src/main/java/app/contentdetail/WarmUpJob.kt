/*
 * Suspending job that emits an event asking the favorite view model to show its delete-confirm
 * dialog for the current content id, with null as the second state argument.
 */
package app.contentdetail

import app.favorite.DeleteConfirmDialogState
import app.favorite.FavoriteContentManager

class WarmUpJob(
    private val viewModel: ContentDetailViewModel
){
    suspend fun invoke() {
        viewModel.updateFavoriteViewModel.eventFlow.emit(
            FavoriteContentManager.FavoriteEvent.UpdateDeleteConfirmDialog(
                DeleteConfirmDialogState.Show(viewModel.contentId, null)
            )
        )
    }
}
