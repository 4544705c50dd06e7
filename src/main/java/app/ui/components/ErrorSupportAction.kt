package app.ui.components

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.npf2.NpfViewModel
import app.npf2.RepositoryCallCoroutine
import kotlinx.coroutines.launch

/**
 * The withdraw page's button (announcement.ui.detailContent): erases the user's data on the server
 * and on the device through the ViewModel's full sync, then closes the activity. The call runs in
 * the ViewModel's scope, so invoking this returns at once (as app.ui.components.DispatchAction's
 * kind 4, the R8-merged form of the same action).
 */
class ErrorSupportAction(
    private val context: Context,
    private val viewModel: NpfViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { RepositoryCallCoroutine(viewModel, context)() }
    }
}
