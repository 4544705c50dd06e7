/*
 * Loads the daily schedule collection for one date and zone and writes it into the home view
 * model's ui state. The loader runs inside coroutineScope, so all of its child work completes or
 * fails before the state is touched. The write uses a compare-and-set retry loop.
 */
package app.feed

import app.calendar10.HomeCalendarScheduleLoader
import schedule.DailyScheduleCollection
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.time.LocalDate
import java.time.ZoneId

suspend fun loadMagazineForDate(
    viewModel: HomeViewModel,
    date: LocalDate,
    zone: ZoneId
) {
    try {
        val eventSources = viewModel.eventScheduleSources
        val scheduleCollection = coroutineScope {
            HomeCalendarScheduleLoader(date, zone, eventSources, true).load(this)
        }
        val recyclingCounter = viewModel.uiStateFlow
        while (true) {
            val newState = recyclingCounter.value
            val data = newState.homeScheduleContent
            // If homeScheduleContent is null, the safe call keeps it null and the loaded
            // collection is discarded.
            val akamaiManager = newState.copy(
                homeScheduleContent = data?.copy(dailyScheduleCollection = scheduleCollection)
            )
            if (recyclingCounter.compareAndSet(newState, akamaiManager)) {
                break
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that cancelling the caller still propagates; every other
        // exception is swallowed.
        throw e
    } catch (e: Exception) {
        // A failed load leaves the current state unchanged.
    }
}
