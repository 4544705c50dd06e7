/*
 * Turns a calendar row click into a coroutine on the view model's scope that unhides that
 * calendar, so the caller never suspends.
 */
package app.calendar4

import androidx.lifecycle.viewModelScope
import events.HiddenEventListItem
import kotlinx.coroutines.launch

internal class CalendarSelectionHandler(
    private val viewModel: HiddenEventsViewModel
) : (HiddenEventListItem.Calendar) -> Unit {
    override fun invoke(item: HiddenEventListItem.Calendar) {
        viewModel.viewModelScope.launch { viewModel.unhideCalendarCoroutine(event = item) }
    }
}
