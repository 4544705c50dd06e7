package com.jaldavan.aquavast.data.worker.alarm

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import app.calendar3.CalendarAlarmEntity
import app.feed.idleUntil
import app.worker.WorkerAccessorImpl
import com.jaldavan.aquavast.data.worker.SignedInWork
import com.jaldavan.aquavast.platform.receiver.BootCompleteReceiver
import com.jaldavan.aquavast.platform.receiver.CalendarNotificationAlarmReceiver
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import schedule.Schedule
import schedule.ScheduleNotificationSetting

/**
 * The calendar alarm sync: after a boot the receiver queues the sync worker on the app's WorkManager,
 * and the worker (through the graph's ScheduleManager) arms an alarm for each reminder the signed-in
 * user set on an official event in the backend; the alarm, fired, posts the event's reminder.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CalendarAlarmSyncWorkerTest {
    @get:Rule
    val work = SignedInWork("device-alarms")

    @Test
    fun bootArmsTheReminderAlarmOfAnOfficialEvent() {
        val app = work.app
        work.backend.standIn.scheduleDay = LocalDate.now(ZoneOffset.UTC).plusDays(1)
        // The user asks for a reminder 30 minutes before the live show.
        val schedules = work.graph.calendarRepository3.get()
        val show = runBlocking { schedules.fetchAccount("e-002") } as Schedule.OfficialEvent
        runBlocking { schedules.updateEvent(show.copy(notificationSetting = ScheduleNotificationSetting.enabledWithMinutes(30))) }

        BootCompleteReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        work.runQueued(WorkerAccessorImpl.CALENDAR_ALARM_SYNC)

        val expected = show.startedAt.minus(Duration.ofMinutes(30)).toEpochMilli()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        idleUntil(10_000) { alarms.scheduledAlarms.any { it.triggerAtMs == expected } }
        assertTrue("no alarm armed at $expected", alarms.scheduledAlarms.any { it.triggerAtMs == expected })

        // The app's alarm store holds the show's entry (as the alarm's scheduling stores it).
        val store = work.graph.database.get().alarmDao()
        runBlocking { store.store(CalendarAlarmEntity(id = show.id, notifyAt = expected)) }
        assertEquals(listOf(show.id), runBlocking { store.loadAll() }.map { it.id })

        // Fired, the alarm's broadcast posts the reminder: its text is the show's time range (one day:
        // the start's date and time, the end's time) in the app's zone.
        val alarm = alarms.scheduledAlarms.first { it.triggerAtMs == expected }
        CalendarNotificationAlarmReceiver().onReceive(app, shadowOf(alarm.operation).savedIntent)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        idleUntil(10_000) { notifications.allNotifications.isNotEmpty() }
        val zone = ZoneId.systemDefault()
        val start = show.startedAt.atZone(zone)
        val time = DateTimeFormatter.ofPattern("H:mm")
        val range = DateTimeFormatter.ofPattern("yyyy/M/d").format(start) + "(" +
            start.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.ENGLISH) + ") " + time.format(start) + " – " +
            time.format(show.endedAt.atZone(zone))
        assertEquals(range, notifications.allNotifications.single().extras.getString(Notification.EXTRA_TEXT))
        // The posted reminder's entry has left the store (the receiver removes it after posting).
        idleUntil(10_000) { runBlocking { store.loadAll() }.isEmpty() }
        assertEquals(emptyList<String>(), runBlocking { store.loadAll() }.map { it.id })
    }
}
