/*
 * Suspending task that asks the view model's setting repository to fetch its data.
 */
package app.contentdetail

class ContentStateRefreshCoroutine(private val viewModel: ContentBridgeViewModel) {
    suspend fun run() {
        viewModel.settingRepository.fetchData()
    }
}
