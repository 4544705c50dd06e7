/*
 * Runs fetchSchedule and swallows every failure except cancellation, so reloads started this way
 * surface no errors.
 */
package app.calendar.events

import java.util.concurrent.CancellationException

internal suspend fun ScheduleViewModel.launchSafe() {
    try {
        fetchSchedule()
    } catch (e: CancellationException) {
        throw e
    } catch (_: Throwable) {
        // Other failures are ignored
    }
}
