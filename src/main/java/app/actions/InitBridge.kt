/*
 * Hides the favourite manager's delete-confirm dialog through its initialize extension.
 */
package app.actions

internal class InitBridge(
    private val viewModel: WebViewViewModel
) {
    suspend fun run() {
        viewModel.favoriteManager.initialize()
    }
}
