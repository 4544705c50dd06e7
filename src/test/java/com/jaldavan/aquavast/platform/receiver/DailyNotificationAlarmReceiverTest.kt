package com.jaldavan.aquavast.platform.receiver

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import app.feed.awaitMain
import com.jaldavan.aquavast.data.worker.SignedInWork
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The daily alarm, sent to the manifest's receiver in the real application: the graph injects it and
 * it posts one summary notification of the day's first three items of the signed-in user's feed.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DailyNotificationAlarmReceiverTest {
    @get:Rule
    val work = SignedInWork("device-daily")

    @Test
    fun theDailyAlarmPostsTheDaysSummary() {
        val app = work.app
        app.sendBroadcast(Intent(app, DailyNotificationAlarmReceiver::class.java))

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        awaitMain("the daily notification") { notifications.allNotifications.isNotEmpty() }
        val posted = notifications.allNotifications.single()
        assertEquals("Today's schedule", posted.extras.getString(Notification.EXTRA_TITLE))
        // The feed of the skin chosen at onboarding (the seed's IP 1), one line an item.
        assertEquals(
            listOf("\u25b6Morning at the harbour", "\u25b6Behind the scenes"),
            posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString().lines(),
        )
    }
}
