/*
 * Copies the safe-area inset held in Compose state into the view model's flow, logging it first;
 * the value is read once per invocation, so later changes need another run.
 */
package app.webview2

import androidx.compose.runtime.MutableState
import app.actions.WebViewViewModel
import app.ui2.WindowInsetsPaddingPx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class SafeAreaInsetUpdater(
    val viewModel: WebViewViewModel,
    val safeAreaInset: MutableState<WindowInsetsPaddingPx>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val insetPx = safeAreaInset.value
        Timber.tag("BraneZaViewModel")
        Timber.d("safeAreaInset = $insetPx")
        viewModel.safeAreaInset.update { insetPx }
    }
}
