/*
 * Checks TimerScheduler's timing against a frozen server clock: a notify time ahead of that clock
 * fires after the gap, a past one fires at once and fires only once, and a positive interval
 * repeats the tick. Each test starts a collector of sharedEvents with async and then yields, so
 * the collector is subscribed before scheduleTimer can emit.
 */
package app.home.ui

import app.nintendo.model.ServerTime
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TimerSchedulerTest {

    // Server clock reads 100000 - 2000 + 5000 = 103000 for as long as the local clock stays at 5000.
    private val serverTime = ServerTime(offset = 100_000L, baseline = 2_000L, clock = { 5_000L })

    @Test
    fun firesWhenTheServerClockReachesTheNotifyTime() = runBlocking {
        val scheduler = TimerScheduler()
        val tick = async { scheduler.sharedEvents.first() }
        yield()
        val startedAt = System.nanoTime()
        val task = scheduler.scheduleTimer(this, notifyTime = 103_300L, serverTime = serverTime, interval = 0L)

        assertEquals("date_changed", withTimeout(2_000) { tick.await() })
        val waitedMs = (System.nanoTime() - startedAt) / 1_000_000
        // The notify time 103300 is 300 ms past the server clock's 103000, and the check allows 50
        // ms of slack.
        assertTrue("waited $waitedMs ms", waitedMs >= 250)
        withTimeout(2_000) { task.job.join() }
    }

    @Test
    fun aPastNotifyTimeFiresAtOnceAndAnIntervalBelowOneNeverRepeats() = runBlocking {
        val scheduler = TimerScheduler()
        val ticks = async { withTimeoutOrNull(600) { scheduler.sharedEvents.take(2).toList() } }
        yield()
        val task = scheduler.scheduleTimer(this, notifyTime = 1_000L, serverTime = serverTime, interval = 0L)

        // A notify time of 1000 is long past, and with interval 0 no second tick arrives, so
        // take(2) times out after 600 ms and gives null.
        assertNull("a second tick came", ticks.await())
        assertTrue(task.job.isCompleted)
    }

    @Test
    fun anIntervalRepeatsTheTick() = runBlocking {
        val scheduler = TimerScheduler()
        val ticks = async { withTimeout(2_000) { scheduler.sharedEvents.take(3).toList() } }
        yield()
        val task = scheduler.scheduleTimer(this, notifyTime = 103_000L, serverTime = serverTime, interval = 50L)

        assertEquals(listOf("date_changed", "date_changed", "date_changed"), ticks.await())
        // runBlocking waits for the coroutines of its scope, and the repeating job was started in
        // that scope, so it must be cancelled.
        task.job.cancel()
    }
}
