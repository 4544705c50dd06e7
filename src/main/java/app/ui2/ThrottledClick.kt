package app.ui2

import android.os.SystemClock

/**
 * Lets an action through only when at least the given delay has passed since the last action it
 * let through; a click that comes sooner is dropped. One instance is shared by every click that
 * reads it (LocalThrottledClick, or one remembered per control), so quick double taps do not run
 * an action twice.
 */
class ThrottledClick {
    private var lastRunAt: Long? = null

    fun throttle(delayMillis: Long = 500L, action: () -> Unit) {
        val now = SystemClock.uptimeMillis()
        val last = lastRunAt
        if (last != null && now - last < delayMillis) return
        lastRunAt = now
        action()
    }
}
