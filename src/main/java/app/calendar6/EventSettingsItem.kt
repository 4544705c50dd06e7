package app.calendar6

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.lambdas.titledContainer
import kotlin.jvm.functions.Function3

/**
 * Lazy list item wrapping the reminder settings in a titled container; the three flags pass
 * through unchanged, so clicks in the section set the caller's state.
 */
class EventSettingsItem(
    private val settings: CalendarSettingsViewModel.UiState,
    private val notifyEnabled: MutableState<Boolean>,
    private val scheduleEnabled: MutableState<Boolean>,
    private val basicEnabled: MutableState<Boolean>
): Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, flags: Int) {
        titledContainer(
            title = "新規イベントの基本設定",
            content = ReminderSettingsSection(
                settings,
                notifyEnabled,
                scheduleEnabled,
                basicEnabled
            )
        )
    }
}
