package app.notification.settings

import androidx.lifecycle.viewModelScope
import app.notification.UserNotificationSetting
import app.notification.UserNotificationSetting.DailyNotification.TimeSlot
import app.notification.UserNotificationSetting.DailyNotification.Timing
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/*
 * What NotificationSettingsScreen asks of the graph's NotificationSettingViewModel: loading the
 * device's and the user's settings, and each choice sent to the backend through the notification
 * settings repository (shown at once, rolled back and reported when the backend refuses it).
 */

/** The device's permission first, then the user's setting from the backend. */
fun NotificationSettingViewModel.load() {
    viewModelScope.launch {
        NotificationSettingLoader(this@load).load()
        UserNotificationSettingFetcher(this@load).fetch()
    }
}

/**
 * Back on the screen (from the system's settings, say): the device's permission is read again,
 * which re-sends the user's switch when the device now allows notifications; a request to allow
 * them on the device has been answered.
 */
fun NotificationSettingViewModel.onResume() {
    uiState.update { it.copy(needEnabledNotificationOnDevice = false) }
    viewModelScope.launch { NotificationSettingLoader(this@onResume).load() }
}

/** The permission was refused: the request ends and the switch stays off. */
fun NotificationSettingViewModel.showDenied() {
    uiState.update { it.copy(needEnabledNotificationOnDevice = false) }
}

/** The screen was closed; a later state must not close it again. */
fun NotificationSettingViewModel.onNavigatedUp() {
    uiState.update { it.copy(shouldCloseScreen = false) }
}

fun NotificationSettingViewModel.onChangePickupNewsNotificationEnabled(enabled: Boolean) {
    viewModelScope.launch { pickUpNewsNotificationCoroutine(enabled) }
}

fun NotificationSettingViewModel.onChangeCalendarEventNotificationEnabled(enabled: Boolean) {
    viewModelScope.launch { CalendarNotificationUpdater(this@onChangeCalendarEventNotificationEnabled, enabled).update() }
}

fun NotificationSettingViewModel.onChangePersonalizedNotificationEnabled(enabled: Boolean) {
    viewModelScope.launch { personalizedNotificationCoroutine(enabled) }
}

fun NotificationSettingViewModel.onChangeDailyNotificationEnabled(enabled: Boolean) {
    changeDaily("UPDATE_DAILY_NOTIFICATION_ENABLED", { it.copy(isEnabled = enabled) }) {
        notificationSettingRepository.fetchLatest(enabled)
    }
}

/** The backend keeps a slot per hour: the timing is sent as the slot of its hour. */
fun NotificationSettingViewModel.onChangeDailyNotificationTiming(timing: Timing) {
    val slot = TimeSlot.of(timing)
    changeDaily("UPDATE_DAILY_NOTIFICATION_TIMING", { it.copy(timeSlot = slot) }) {
        notificationSettingRepository.updateItem(slot)
    }
}

private fun NotificationSettingViewModel.changeDaily(
    location: String,
    change: (UserNotificationSetting.DailyNotification) -> UserNotificationSetting.DailyNotification,
    send: suspend () -> Unit,
) {
    viewModelScope.launch {
        val previous = uiState.value.userNotificationSetting?.dailyNotification ?: return@launch
        uiState.update { s -> s.copy(userNotificationSetting = s.userNotificationSetting?.copy(dailyNotification = change(previous))) }
        try {
            send()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            uiState.update { s -> s.copy(userNotificationSetting = s.userNotificationSetting?.copy(dailyNotification = previous)) }
            errorStateHolder.reportError(errorState = e.toErrorState(location), throwable = e)
        }
    }
}
