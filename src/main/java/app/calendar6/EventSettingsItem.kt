/*
 * Builds one lazy-list entry that wraps the reminder settings section in a titled container. The
 * UI state and the three click callbacks pass through to the section unchanged.
 */
package app.calendar6

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.lambdas.titledContainer

class EventSettingsItem(
    private val settings: CalendarSettingsViewModel.UiState,
    private val notifyEnabled: () -> Unit,
    private val scheduleEnabled: () -> Unit,
    private val basicEnabled: () -> Unit
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The section is rebuilt on each recomposition and called with the content lambda's
        // receiver, which serves as its ColumnScope.
        titledContainer(
            title = "新規イベントの基本設定",
            content = {
                ReminderSettingsSection(
                    settings,
                    notifyEnabled,
                    scheduleEnabled,
                    basicEnabled
                )(this)
            }
        )
    }
}
