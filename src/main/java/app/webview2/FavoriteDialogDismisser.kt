/*
 * Handles a favorite-dialog result given as url, register flag and requestId. Calls without a
 * requestId are logged and dropped; otherwise, in the view model's scope, the dialog is dismissed
 * and loadAndNotify runs only if dismissFavoriteContentDialog reports true.
 */
package app.webview2

import androidx.lifecycle.viewModelScope
import app.actions.WebViewViewModel
import app.actions.loadAndNotify
import kotlinx.coroutines.launch
import timber.log.Timber

internal class FavoriteDialogDismisser(
    val viewModel: WebViewViewModel,
) : Function3<String, Boolean, String?, Unit> {
    override fun invoke(url: String, isRegister: Boolean, requestId: String?) {
        if (requestId == null) {
            Timber.tag("BraneZaViewModel")
            Timber.w("dismissFavoriteContentDialog: requestId is null. ignored.")
            return
        }
        viewModel.viewModelScope.launch {
            val dismissed = viewModel.dismissFavoriteContentDialog()
            if (dismissed) {
                loadAndNotify(viewModel, url, isRegister, requestId)
            }
        }
    }
}
