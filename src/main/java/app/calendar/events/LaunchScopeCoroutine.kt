/*
 * Starts loadInitialData in the view model's scope, so its cancellation follows the view model.
 */
package app.calendar.events

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private fun launchScopeCoroutine(
    viewModel: ScheduleViewModel,
) {
    viewModel.viewModelScope.launch { viewModel.loadInitialData() }
}
