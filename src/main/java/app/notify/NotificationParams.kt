package app.notify

import android.app.PendingIntent

/**
 * What one notification shows. With bigText the expanded notification shows that text in full.
 */
data class NotificationParams(
    val title: String,
    val body: String,
    val channel: NotificationAudience,
    val notificationId: NotificationId,
    val contentIntent: PendingIntent?,
    val bigText: String?,
)
