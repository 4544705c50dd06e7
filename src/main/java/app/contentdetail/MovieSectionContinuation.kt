/*
 * Suspends while clearing the view model's access session by passing null.
 */
package app.contentdetail

suspend fun MovieSectionContinuation(viewModel: ContentDetailPageViewModel) {
    viewModel.updateAccessSession(null)
}
