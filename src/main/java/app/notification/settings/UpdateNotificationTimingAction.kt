/*
 * Shares the view model's pendingJobs map, keyed by a fixed string, with other callers that cancel
 * and replace their jobs the same way.
 */
package app.notification.settings

import androidx.lifecycle.viewModelScope
import app.notification.model.UserNotificationSetting.DailyNotification.Timing
import kotlinx.coroutines.launch

/**
 * コルーチン: 毎日通知の時間帯を更新する。
 * 即時UI更新の後、実行中の同種ジョブを取り消してから更新処理を起動する。
 *
 * @param viewModel 親ViewModel
 */
class UpdateNotificationTimingAction(private val viewModel: NotificationSettingsViewModel) : (Timing) -> Unit {
    override fun invoke(bandwidth: Timing) {
        val viewModel = viewModel
        val stateFlow = viewModel.uiStateFlow
        // Throws IllegalArgumentException when no notification setting is loaded yet, before any
        // state or job changes.
        val dailyNotification = stateFlow.value.userNotificationSetting
            ?: throw IllegalArgumentException("Required value was null.")
        // The daily entry is captured once here and is also handed to the update job.
        val dailyKind = dailyNotification.daily
        while (true) {
            val prev = stateFlow.value
            // Retries until the swap succeeds, so the new timing is shown at once even while other
            // updates race.
            if (stateFlow.compareAndSet(
                    prev,
                    prev.copy(
                        userNotificationSetting = stateFlow.value.userNotificationSetting?.copy(
                            daily = dailyKind.copy(timing = bandwidth)
                        )
                    )
                )) break
        }
        val jobKey = "UPDATE_DAILY_NOTIFICATION_TIMING"
        val job = viewModel.pendingJobs[jobKey]
        // Cancelling the previous job means rapid selections, e.g. three taps, leave only the
        // third update running.
        job?.cancel()
        viewModel.pendingJobs[jobKey] = viewModel.viewModelScope.launch {
            updateDailyNotificationTimingCoroutine(viewModel, bandwidth, dailyKind)
        }
    }
}
