package app.contentdetail

import contentdetail.ContentDetailViewModel

/** Runs the refresh of the view model's [ContentDetailViewModel.updateFavoriteViewModel]. */
internal class PremiereRefreshJob(val viewModel: ContentDetailViewModel) {
    suspend fun run() {
        // Only updateFavoriteViewModel is refreshed here, whatever the class name suggests.
        viewModel.refreshFavorite()
    }
}
