/*
 * Packs two unrelated one-argument callbacks into one function object and picks the behaviour by
 * caseIndex. Each case casts the argument and receiver to the types it expects, so a mismatched
 * pair fails with ClassCastException. Case 0 turns an AssetAction into an event request in the
 * AnimationViewModel's SavedStateHandle. Any other index flips the daily notification flag in the
 * settings UI state and then launches the update coroutine.
 */
package app.feed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.notification.settings.NotificationSettingViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DailyNotificationRef(
    private val caseIndex: Int,
    private val receiver: Any,
) : (Any?) -> Unit {
    override fun invoke(
        arg: Any?,
    ) {
        when (caseIndex) {
    0 -> {
                val action = arg as AssetAction
                val impl = receiver as AnimationViewModel
                val savedStateHandle = impl.savedStateHandle
                val url = action.url
                val id = action.id
                // Branches on the enum ordinal rather than the constant: ordinal 0 opens the URL
                // in the app, ordinal 1 opens it in the browser, and any other ordinal throws.
                when (action.linkType.ordinal) {
                    0 -> savedStateHandle["SAVED_STATE_KEY_EVENT_REQUEST"] = EventRequest.OpenInApp(Uri.parse(url), id)
                    1 -> savedStateHandle["SAVED_STATE_KEY_EVENT_REQUEST"] = EventRequest.OpenInBrowser(Uri.parse(url), id)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
    else -> {
                val isEnabled = arg as Boolean
                val impl = receiver as NotificationSettingViewModel
                // The pre-change setting is captured before the state is updated, so the coroutine
                // receives the old daily notification alongside the new flag.
                val originalSetting = impl._uiState.value.userNotificationSetting
                    ?: throw IllegalArgumentException("Required value was null.")
                // The UI state changes at once, before the coroutine does any work.
                impl._uiState.update { currentState ->
                    currentState.copy(
                        userNotificationSetting = impl._uiState.value.userNotificationSetting?.copy(
                            dailyNotification = originalSetting.dailyNotification.copy(isEnabled = isEnabled),
                        ),
                    )
                }
                // Any job still stored under this key is cancelled before the new one replaces it,
                // so repeated toggles keep only one tracked job for this key.
                impl.pendingJobs["UPDATE_DAILY_NOTIFICATION_ENABLED"]?.cancel()
                impl.pendingJobs["UPDATE_DAILY_NOTIFICATION_ENABLED"] = impl.viewModelScope.launch {
                    impl.UpdateDailyNotificationCoroutine(
                        isEnabled = isEnabled,
                        originalDailyNotification = originalSetting.dailyNotification,
                    )
                }
            }
}
    }
}
