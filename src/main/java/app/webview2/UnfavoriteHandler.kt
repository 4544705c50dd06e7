/*
 * Removes a favorite for a URL: without a requestId the call is logged and ignored; otherwise
 * reset is launched in the view model's scope and updateFavorite with isRegister false is called
 * straight after, without waiting for reset to finish.
 */
package app.webview2

import androidx.lifecycle.viewModelScope
import app.actions.WebViewViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

internal class UnfavoriteHandler(
    val viewModel: WebViewViewModel,
) : Function2<String, String?, Unit> {
    override fun invoke(url: String, requestId: String?) {
        if (requestId == null) {
            Timber.tag("BraneZaViewModel")
            Timber.w("unfavorite: requestId is null. ignored.")
            return
        }
        viewModel.viewModelScope.launch {
            viewModel.reset()
        }
        viewModel.updateFavorite(url = url, requestId = requestId, isRegister = false)
    }
}
