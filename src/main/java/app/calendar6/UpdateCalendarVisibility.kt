/*
 * Saves the hidden calendar ids to the repository, then copies them into the UI state. If saving
 * fails, the UI update is skipped. Other failures are reported with a retry and a close action.
 */
package app.calendar6

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

suspend fun updateCalendarVisibility(viewModel: CalendarSettingsViewModel, invisibleCalendarIds: Set<String>) {
    try {
        viewModel.userCalendarRepository.setHiddenCalendarIds(invisibleCalendarIds)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // The first lambda retries through updateDisplayOSCalendarSetting with the same ids; the
        // second asks to close on error.
        viewModel.errorStateHolder.reportErrorMessage("UpdateUserCalendarDisplaySetting", e, {
            viewModel.updateDisplayOSCalendarSetting(invisibleCalendarIds)
        }, {
            viewModel.requireCloseOnError()
        })
        // Returning here leaves invisibleCalendarIds in the UI state at its previous value.
        return
    }
    try {
        viewModel.uiStateFlow.update {
            it.copy(invisibleCalendarIds = invisibleCalendarIds)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        viewModel.errorStateHolder.reportErrorMessage("UpdateUserCalendarDisplaySetting", e, {
            viewModel.updateDisplayOSCalendarSetting(invisibleCalendarIds)
        }, {
            viewModel.requireCloseOnError()
        })
    }
}
