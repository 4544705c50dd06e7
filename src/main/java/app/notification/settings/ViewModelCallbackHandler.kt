/*
 * Routes a single-argument callback to one of several view models by tag. Each branch casts both
 * the target and the argument to the types that tag expects, then launches its work in that view
 * model's scope.
 */
package app.notification.settings

import androidx.lifecycle.viewModelScope
import app.calendar4.CalendarSettingViewModel
import app.calendar4.syncCalendarCoroutine
import app.contentdetail.ContentDetailViewModel
import app.feed3.NewsFeedViewModel
import app.nintendo.model.CalendarConfig
import app.error2.ErrorState
import app.network.HttpStatusException
import java.io.IOException
import kotlinx.coroutines.launch

/** 関数参照: 各ViewModel のコールバックを対応する処理へ委譲する。 */
class ViewModelCallbackHandler(private val tag: Int, private val target: Any) : (Any) -> Unit {
    override fun invoke(p: Any) {
        when (tag) {
            // Tag 0 cancels any still-running calendar notification update stored under the key
            // before starting a new one, so the last toggle wins.
            0 -> {
                val granted = p as Boolean
                val viewModel = target as NotificationSettingsViewModel
                val key = "UPDATE_ENABLED_CALENDAR_NOTIFICATION"
                val pendingJob = viewModel.pendingJobs[key]
                if (pendingJob != null) pendingJob.cancel()
                viewModel.pendingJobs[key] = viewModel.viewModelScope.launch {
                    updateCalendarNotificationCoroutine(viewModel, granted)
                }
            }
            // Tag 1 starts a calendar sync with the given config and, unlike tag 0, does not
            // cancel earlier syncs.
            1 -> {
                val config = p as CalendarConfig
                val viewModel = target as CalendarSettingViewModel
                val scope = viewModel.viewModelScope
                scope.launch { syncCalendarCoroutine(viewModel, config) }
            }
            // Tag 2 maps a failure to an error state. An IOException or an HTTP 504 gives
            // NetworkCancelableClose; anything else, e.g. a 500 response, gives Unexpected.
            2 -> {
                val error = p as Throwable
                val viewModel = target as ContentDetailViewModel
                viewModel.viewModelScope.launch {
                    viewModel.toErrorStateCoroutine(
                        if (error is IOException || (error is HttpStatusException && error.response.code == 504))
                            ErrorState.NetworkCancelableClose("ContentDetailStillImage")
                        else
                            ErrorState.Unexpected("ContentDetailStillImage")
                    )
                }
            }
            3 -> {
                val granted = p as Boolean
                val viewModel = target as ContentDetailViewModel
                viewModel.viewModelScope.launch { viewModel.applyPreference(granted) }
            }
            else -> {
                val favorite = p as Boolean
                val viewModel = target as NewsFeedViewModel
                viewModel.viewModelScope.launch { viewModel.toggleFavorite(favorite) }
            }
        }
    }
}
