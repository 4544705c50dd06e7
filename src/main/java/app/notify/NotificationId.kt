package app.notify

/**
 * Identifies a posted notification. Notifications with the same tag and id replace each other:
 * one per official event, one per push message, and a single daily summary.
 */
sealed class NotificationId(val tag: String, val id: Int) {
    data class OfficialEventId(val eventId: String) : NotificationId("official_event", eventId.hashCode())

    data class PickUpNews(val pushNotificationId: String) : NotificationId("pickup", pushNotificationId.hashCode())

    data class Personal(val pushNotificationId: String) : NotificationId("personal", pushNotificationId.hashCode())

    data object DailyNotificationId : NotificationId("daily_notification", 0)
}
