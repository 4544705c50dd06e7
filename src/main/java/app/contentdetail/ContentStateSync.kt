/*
 * Feeds each muted-flow value to ContentStateUpdater, and suspends for as long as it collects.
 */
package app.contentdetail

internal class ContentStateSync(private val viewModel: ContentDetailViewModel) {

    suspend operator fun invoke() {
        viewModel.settingsRepository.mutedFlow().collect(ContentStateUpdater(viewModel))
    }
}
