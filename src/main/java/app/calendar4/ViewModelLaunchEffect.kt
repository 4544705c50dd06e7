/*
 * Starts one hidden-events refresh on first composition; the Unit-keyed effect never reruns, and
 * the refresh runs in the view model's scope.
 */
package app.calendar4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

@Composable
internal fun ViewModelLaunchEffect(viewModel: HiddenEventsViewModel) {
    LaunchedEffect(Unit) {
        viewModel.viewModelScope.launch { RefreshHiddenEventsCoroutine(viewModel)() }
    }
}
