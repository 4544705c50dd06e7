/*
 * Emits a favorite event that shows the delete-confirm dialog titled with the query and with no
 * resource id.
 */
package app.feed3

internal class SearchQueryContinuation(
    private val state: NewsFeedViewModel,
    private val query: String
) {
    suspend operator fun invoke() {
        val dialogState = DeleteConfirmDialogState.Show(
            title = query,
            resId = null
        )
        state.updateFavoriteContentViewModel.eventFlow.emit(
            FavoriteEvent.UpdateDeleteConfirmDialog(state = dialogState)
        )
    }
}
