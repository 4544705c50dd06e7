/*
 * Answers favourite request pageId to the page as a success with favourite state true.
 */
package app.actions

internal class ForceRetry(
    private val viewModel: WebViewViewModel,
    private val pageId: String
) {
    suspend fun run() {
        viewModel.requestFavoriteUpdate(pageId, true)
    }
}
