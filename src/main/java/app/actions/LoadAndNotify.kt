package app.actions

internal class LoadAndNotify(
    private val viewModel: WebViewViewModel,
    private val tag: String,
    private val enabled: Boolean,
    private val url: String
) {
    suspend fun run() {
        // If load throws, notifyFavoriteStatus is skipped and no notification is sent.
        viewModel.favoriteManager.load()
        viewModel.notifyFavoriteStatus(tag, url, enabled)
    }
}
