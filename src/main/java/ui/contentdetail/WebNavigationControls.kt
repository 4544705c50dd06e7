/*
 * Works as a composable lambda that draws a navigation bar with back, forward, refresh and close
 * actions for a web page, but only when showControls is false. Each pass reads canGoBack and
 * canGoForward into a fresh NavigationState. Three click callbacks are cached in separate
 * remembered slots: back and forward are bound to the web view state, and refresh is bound to the
 * reloader's requestReloadPage. A callback is rebuilt only when its receiver changes, so
 * NavigationBar sees stable instances across recompositions.
 */
package ui.contentdetail

import androidx.compose.runtime.Composer
import callbacks.PageActionReference
import callbacks.WebLoadJob
import modifier.defaultModifier
import navigationbar.NavigationBar
import navigationbar.NavigationState
import app.webview2.WebViewState
import webviewmodel.WebViewViewModel

class WebNavigationControls(
    val showControls: Boolean,
    val viewModel: WebViewState,
    val reloader: WebViewViewModel,
    val onClose: () -> Unit,
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // Skips only when the caller's low bits equal 2 and the composer is skipping. For example,
        // p2 = 2 with skipping true goes straight to skipToGroupEnd.
        if ((p2 and 0x3) != 2 || !p1.skipping) {
            // When showControls is true, this lambda emits nothing.
            if (!showControls) {
                // Reading both State values here subscribes the lambda, so a history change
                // recomposes the bar.
                val state = NavigationState(
                    canGoBack = viewModel.canGoBack.value,
                    canGoForward = viewModel.canGoForward.value,
                )
                val modifier = defaultModifier()

                p1.startReplaceGroup(-101734324)
                val backInvalid = p1.changed(viewModel)
                var onBackClick = p1.rememberedValue()
                if (backInvalid || onBackClick === Composer.Empty) {
                    onBackClick = WebLoadJob(0, viewModel, WebViewState::class.java, "goBack", "goBack()V", 0, 1)
                    p1.updateRememberedValue(onBackClick)
                }
                p1.endReplaceGroup()

                p1.startReplaceGroup(-101732081)
                val forwardInvalid = p1.changed(viewModel)
                var onForwardClick = p1.rememberedValue()
                if (forwardInvalid || onForwardClick === Composer.Empty) {
                    // Forward uses DetailPageActionAdapter with kind 0, which sets
                    // isForwardRequested instead of calling goForward.
                    onForwardClick = DetailPageActionAdapter(0, viewModel, WebViewState::class.java, "goForward", "goForward()V", 0, 0)
                    p1.updateRememberedValue(onForwardClick)
                }
                p1.endReplaceGroup()

                p1.startReplaceGroup(-101730156)
                // Uses changedInstance, which compares by identity, whereas the two groups keyed
                // on viewModel compare with changed.
                val reloadInvalid = p1.changedInstance(reloader)
                var onRefreshClick = p1.rememberedValue()
                if (reloadInvalid || onRefreshClick === Composer.Empty) {
                    onRefreshClick = PageActionReference(0, reloader, WebViewViewModel::class.java, "requestReloadPage", "requestReloadPage()V", 0, 1)
                    p1.updateRememberedValue(onRefreshClick)
                }
                p1.endReplaceGroup()

                NavigationBar(
                    state = state,
                    onBackClick = onBackClick as () -> Unit,
                    onForwardClick = onForwardClick as () -> Unit,
                    onRefreshCurrentPageClick = onRefreshClick as () -> Unit,
                    onClose = onClose,
                    modifier = modifier,
                    composer = p1,
                    changed = 0,
                )
            }
        } else {
            // Keeps the bar composed last time without rebuilding it.
            p1.skipToGroupEnd()
        }
    }
}
