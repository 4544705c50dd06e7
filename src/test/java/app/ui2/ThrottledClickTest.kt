/*
 * Checks ThrottledClick.throttle with a 500 ms delay against Robolectric's clock, which
 * SystemClock.sleep moves. Calls made at 0 ms and 499 ms after the first run are dropped; the call
 * at 500 ms runs.
 */
package app.ui2

import android.app.Application
import android.os.SystemClock
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThrottledClickTest {

    @Test
    fun aClickWithinTheDelayOfTheLastOneIsDropped() {
        val throttledClick = ThrottledClick()
        var runs = 0

        throttledClick.throttle(500L) { runs++ }
        throttledClick.throttle(500L) { runs++ }
        assertEquals(1, runs)

        SystemClock.sleep(499)
        throttledClick.throttle(500L) { runs++ }
        assertEquals(1, runs)

        SystemClock.sleep(1)
        throttledClick.throttle(500L) { runs++ }
        assertEquals(2, runs)
    }
}
