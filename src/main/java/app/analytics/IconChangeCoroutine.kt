package app.analytics

import schedule.UserEventIcon
import analytics.AnalyticsPayload
import kotlinx.coroutines.CoroutineScope

private class IconChangeCoroutine(
    val icon: UserEventIcon?,
    val tracker: AnalyticsEventTracker,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // 1-based position of the icon within its franchise, or null without an icon
        val index = icon?.let { previousIcon ->
            UserEventIcon.iconsOf(previousIcon.franchise).indexOf(previousIcon) + 1
        }
        // An icon missing from its franchise list logs index 0, since indexOf gives -1 before the
        // +1.
        tracker.analytics.logEvent(
            AnalyticsEventType.USER_EVENT_CHANGE_ICON,
            AnalyticsPayload.UserEventChangeIcon(index),
        )
    }
}
