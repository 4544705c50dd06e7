package app.notify

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import android.content.Context
import com.jaldavan.aquavast.R

/**
 * Posts the app's notifications through the system NotificationManager.
 */
class NotificationPublisher(val context: Context) {
    val notificationManager: NotificationManager
        get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Posts or replaces the notification for params.notificationId. Nothing is posted while the
     * user has turned notifications off for the app.
     */
    fun showNotification(params: NotificationParams) {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) return
        val builder = NotificationCompat.Builder(context, params.channel.channelId)
            .setSmallIcon(R.drawable.ic_notification_bell)
            .setContentTitle(params.title)
            .setContentText(params.body)
            .setContentIntent(params.contentIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
        params.bigText?.let {
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(it))
        }
        notificationManager.notify(params.notificationId.tag, params.notificationId.id, builder.build())
    }
}
