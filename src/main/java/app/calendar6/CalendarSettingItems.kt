package app.calendar6

import androidx.compose.foundation.lazy.LazyListScope

/**
 * The advanced calendar settings' rows: which device calendars are shown, then the defaults of a
 * new event (notification time, duration, calendar), each opening its dialog.
 */
fun LazyListScope.calendarSettingItems(
    uiState: CalendarSettingsViewModel.UiState,
    onClickDisplayOSCalendarSetting: () -> Unit,
    onClickNotificationTimeSetting: () -> Unit,
    onClickCalendarDurationSetting: () -> Unit,
    onClickDefaultCalendarSetting: () -> Unit,
) {
    item { ActionItem(onClickDisplayOSCalendarSetting)(this) }
    item {
        EventSettingsItem(
            uiState,
            onClickNotificationTimeSetting,
            onClickCalendarDurationSetting,
            onClickDefaultCalendarSetting,
        )(this)
    }
}
