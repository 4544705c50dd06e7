package app.notify

/**
 * Who a notification is meant for; each audience posts on its own notification channel.
 * AquavastApplication creates the "all_notification" channel at start.
 */
enum class NotificationAudience(val channelId: String) {
    ALL("all_notification"),
}
