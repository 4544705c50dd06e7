/*
 * Dispatches a callback on tag. Tag 0 forwards a Boolean to updateNotificationEnabled. Any other
 * tag logs a safe-area inset value and stores it in the content detail view model's pendingAction.
 */
package app.notification.settings

import app.ui2.WindowInsetsPaddingPx
import app.contentdetail.ContentDetailViewModel
import timber.log.Timber

/** 関数参照: NotificationSettingsViewModel.updateNotificationEnabled、または ContentDetailViewModel のセーフエリア更新への委譲。 */
class SafeAreaInsetHandler(private val tag: Int, private val target: Any) : (Any) -> Unit {
    override fun invoke(p: Any) {
        when (tag) {
            0 -> (target as NotificationSettingsViewModel).updateNotificationEnabled(p as Boolean)
            else -> {
                val viewModel = target as ContentDetailViewModel
                val safeArea = p as WindowInsetsPaddingPx
                // Timber.tag applies only to the next log call, so it must come right before
                // Timber.d.
                Timber.tag("JSBridge")
                Timber.d("safeAreaInset = $safeArea")
                val stateFlow = viewModel.pendingAction
                do {
                    val prev = stateFlow.value
                } while (!stateFlow.compareAndSet(prev, safeArea))
            }
        }
    }
}
