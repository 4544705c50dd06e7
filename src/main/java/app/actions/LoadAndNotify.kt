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

/** FavoriteDialogDismisser's step once the about-favourite dialog is gone: [LoadAndNotify] for the page's request. */
internal suspend fun loadAndNotify(viewModel: WebViewViewModel, tag: String, enabled: Boolean, url: String) =
    LoadAndNotify(viewModel, tag, enabled, url).run()
