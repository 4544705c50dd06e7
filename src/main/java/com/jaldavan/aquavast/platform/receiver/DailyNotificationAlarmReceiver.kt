/*
 * Posts the daily digest notification when its alarm fires. onReceive hands postNotification to
 * launchAlarmWork without reading the intent. postNotification exits for a logged-out user and
 * refreshes the content list. It turns up to three items into lines of text and posts them under a
 * fixed title, with a pending intent that has no URI.
 */
package com.jaldavan.aquavast.platform.receiver

import tracking.EventSource
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.jaldavan.aquavast.R
import app.crashlytics.Crashlytics
import dagger.hilt.android.AndroidEntryPoint
import app.di.AquavastBaseApplication
import app.platform.injection.DailyNotificationReceiverBase
import injection.launchAlarmWork
import app.notify2.NotificationNavigator
import app.notify.NotificationAudience
import app.notify.NotificationId
import app.notify.NotificationParams
import app.notify.NotificationPublisher
import app.calendar5.ContentsRepository as AppRepository
import app.session.SessionRepository
import app.notification.format.TitleFormatter
import javax.inject.Inject

@AndroidEntryPoint
class DailyNotificationAlarmReceiver : DailyNotificationReceiverBase() {
    @Inject
    lateinit var context: AquavastBaseApplication

    @Inject
    lateinit var crashlytics: Crashlytics

    @Inject
    lateinit var sessionRepository: SessionRepository

    @Inject
    lateinit var contentRepository: AppRepository

    @Inject
    lateinit var pendingIntentManager: NotificationNavigator

    @Inject
    lateinit var notificationManagerClient: NotificationPublisher

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        launchAlarmWork(this@DailyNotificationAlarmReceiver, crashlytics) {
            postNotification()
        }
    }

    private suspend fun postNotification() {
        val isLoggedIn = sessionRepository.isLoggedIn()
        if (!isLoggedIn) return
        // This reads the injected application field named context; the onReceive parameter of the
        // same name is not passed here.
        val sectionTitle = ContextCompat.getString(context, R.string.header_schedule)
        // The personalized list holds no hidden contents: the backend leaves them out.
        val content = contentRepository.refreshSession().items
        val formatter = TitleFormatter(sectionTitle)
        // take(3) keeps at most the first three items, each rendered by TitleFormatter and joined
        // with newlines. Five items give three lines, and an empty list gives an empty body that
        // is still posted.
        val text = content.take(3).joinToString(separator = "\n", transform = formatter)
        val title = ContextCompat.getString(context, R.string.notification_title)
        val pendingIntent = pendingIntentManager
            .buildPendingIntent(uri = null, source = EventSource.NOTIFICATION)
        val params = NotificationParams(
            title = title,
            body = text,
            channel = NotificationAudience.ALL,
            notificationId = NotificationId.DailyNotificationId,
            contentIntent = pendingIntent,
            bigText = text
        )
        // Every run uses the single NotificationId.DailyNotificationId rather than an id derived
        // from the items.
        notificationManagerClient.showNotification(params)
    }
}
