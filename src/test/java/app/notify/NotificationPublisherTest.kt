/*
 * Posts notifications through a NotificationPublisher on the Robolectric application and inspects
 * them through the shadow of the system NotificationManager. One test posts two notifications with
 * the same OfficialEventId and a daily one, and expects the repeat to replace the first. The other
 * turns notifications off and expects nothing to be posted.
 */
package app.notify

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationPublisherTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val publisher = NotificationPublisher(context)
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * The body, audience ALL and missing intents are fixed, so the posts differ only by id and
     * title.
     */
    private fun params(id: NotificationId, title: String) = NotificationParams(
        title = title,
        body = "10:00 - 11:00",
        channel = NotificationAudience.ALL,
        notificationId = id,
        contentIntent = null,
        bigText = null,
    )

    @Test
    fun aReminderForTheSameEventReplacesTheEarlierOne() {
        manager.createNotificationChannel(
            NotificationChannel("all_notification", "Notifications", NotificationManager.IMPORTANCE_HIGH)
        )
        publisher.showNotification(params(NotificationId.OfficialEventId("e1"), "first"))
        publisher.showNotification(params(NotificationId.OfficialEventId("e1"), "again"))
        publisher.showNotification(params(NotificationId.DailyNotificationId, "today"))

        val posted = shadowOf(manager).allNotifications
        // Three posts leave two: the second e1 post took the first one's place.
        assertEquals(2, posted.size)
        // A set, so the check ignores posting order.
        val titles = posted.map { shadowOf(it).contentTitle.toString() }.toSet()
        assertEquals(setOf("again", "today"), titles)
        assertTrue(posted.all { it.channelId == "all_notification" })
    }

    @Test
    fun nothingIsPostedWhileNotificationsAreOff() {
        // The shadow's switch makes the manager report notifications as disabled.
        shadowOf(manager).setNotificationsEnabled(false)
        publisher.showNotification(params(NotificationId.Personal("p1"), "hello"))
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }
}
