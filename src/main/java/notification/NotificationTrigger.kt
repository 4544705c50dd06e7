/*
 * Lists the conditions that raise a notification: a daily trigger, a broadcast pick-up news item,
 * a per-user message and an Unknown fallback. The two message cases carry a title, a body, an id
 * and a NotificationNavigation destination that decides where a tap leads.
 */
package notification

import app.notify.NotificationAudience

/**
 * 通知が起動される条件
 */
sealed class NotificationTrigger {
    data object DailyNotificationTrigger : NotificationTrigger()

    data class PickUpNews(
        val title: String,
        val body: String,
        val notificationId: String,
        val navigationType: NotificationNavigation,
    ) : NotificationTrigger() {
        /**
         * Note: PickUpNewsは常に全ユーザーに通知されるのでALL
         */
        val audience: NotificationAudience = NotificationAudience.ALL
    }

    data class Personal(
        val title: String,
        val body: String,
        val notificationId: String,
        val navigationType: NotificationNavigation,
    ) : NotificationTrigger()

    data object Unknown : NotificationTrigger()
}
