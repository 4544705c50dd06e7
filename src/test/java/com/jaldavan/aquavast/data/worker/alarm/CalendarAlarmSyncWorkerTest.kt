package com.jaldavan.aquavast.data.worker.alarm

import android.app.AlarmManager
import android.content.Intent
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.di.AppComponent2
import app.feed.StandInBackend
import app.feed.idleUntil
import app.worker.WorkerAccessorImpl
import com.jaldavan.aquavast.AquavastApplication
import com.jaldavan.aquavast.platform.receiver.BootCompleteReceiver
import com.jaldavan.aquavast.signInReturningUser
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import schedule.Schedule
import schedule.ScheduleNotificationSetting
import stubs.backend.BackendStandIn

/**
 * The calendar alarm sync: after a boot the receiver queues the sync worker on the app's WorkManager,
 * and the worker (through the graph's ScheduleManager) arms an alarm for each reminder the signed-in
 * user set on an official event in the backend.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CalendarAlarmSyncWorkerTest {
    private val standIn = BackendStandIn()

    @get:Rule
    val backend = StandInBackend(standIn)

    @After
    fun tearDown() = WorkManagerImpl.setDelegate(null)

    @Test
    fun bootArmsTheReminderAlarmOfAnOfficialEvent() {
        val app = RuntimeEnvironment.getApplication() as AquavastApplication
        val graph = app.generatedComponent() as AppComponent2
        signInReturningUser(graph, standIn.baseUrl, "device-alarms")
        standIn.scheduleDay = LocalDate.now(ZoneOffset.UTC).plusDays(1)
        // The user asks for a reminder 30 minutes before the live show.
        val schedules = graph.calendarRepository3.get()
        val show = runBlocking { schedules.fetchAccount("e-002") } as Schedule.OfficialEvent
        runBlocking { schedules.updateEvent(show.copy(notificationSetting = ScheduleNotificationSetting.enabledWithMinutes(30))) }

        // This test's application gets its own WorkManager.
        val config = app.workManagerConfiguration
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))

        BootCompleteReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        // The queued sync runs as WorkManager runs it once its network constraint is met.
        val workManager = WorkManagerImpl.getInstance(app)
        workManager.startWork(workManager.getWorkInfosForUniqueWork(WorkerAccessorImpl.CALENDAR_ALARM_SYNC).get().single().id.toString())

        val expected = show.startedAt.minus(Duration.ofMinutes(30)).toEpochMilli()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        idleUntil(10_000) { alarms.scheduledAlarms.any { it.triggerAtMs == expected } }
        assertTrue(alarms.scheduledAlarms.any { it.triggerAtMs == expected })
    }
}
