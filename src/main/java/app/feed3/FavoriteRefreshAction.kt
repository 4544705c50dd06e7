/*
 * Asks the view model's favourite manager to hide its delete-confirm dialog.
 */
package app.feed3

internal class FavoriteRefreshAction(
    private val viewModel: NewsFeedViewModel,
) {
  suspend operator fun invoke() {
    viewModel.updateFavoriteContentViewModel.hideDeleteConfirmDialog()
  }
}
