/*
 * Dispatches four one-argument callbacks by caseIndex. The first three cast the argument and start
 * a top-level function in the receiving view model's viewModelScope. The view model serves only to
 * supply that scope. The last case forwards a Boolean straight to changeAllOverlayVisibility.
 */
package app.feed

import androidx.lifecycle.viewModelScope
import app.calendar6.CalendarSettingsViewModel
import app.contentdetail.ContentDetailViewModel
import app.prinorel.QrCodeCheckInViewModel
import kotlinx.coroutines.launch

class OverlayVisibilityRef(
    private val caseIndex: Int,
    private val receiver: Any,
) : (Any?) -> Unit {
    override fun invoke(
        arg: Any?,
    ) {
        when (caseIndex) {
    0 -> {
                val animation = arg as HomeDorveRenEvent
                val impl = receiver as AnimationViewModel
                impl.viewModelScope.launch {
                    app.feed.HandleAnimationEventContinuation(animation)
                }
            }
    1 -> {
                val setting = arg as ScheduleNotificationSetting
                val impl = receiver as CalendarSettingsViewModel
                impl.viewModelScope.launch {
                    app.calendar6.UpdateNotificationTimeJob(setting)
                }
            }
    2 -> {
                val content = arg as String
                val impl = receiver as QrCodeCheckInViewModel
                impl.viewModelScope.launch {
                    app.prinorel.ActivateSpotCoroutine(content)
                }
            }
    else -> {
                val it = arg as Boolean
                val impl = receiver as ContentDetailViewModel
                // No coroutine is launched here; the call runs directly on the caller's thread.
                impl.changeAllOverlayVisibility(it)
            }
}
    }
}
