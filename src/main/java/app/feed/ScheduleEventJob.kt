/*
 * Applies each updated official event to the schedule held in the UI state by replacing the
 * daily-collection entry that has the same id. Each update runs as a compare-and-set loop, so a
 * state written concurrently is re-read and retried rather than overwritten.
 */
package app.feed

import app.calendar5.OfficialEventUpdatedEvent
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun HomeViewModel.scheduleEventJob() {
    eventStateHolder.flow.collect(
        object : FlowCollector<OfficialEventUpdatedEvent> {
            override suspend fun emit(value: OfficialEventUpdatedEvent) {
                val updated = value.target
                while (true) {
                    val current = uiStateFlow.value
                    // When there is no schedule data, null is kept and the state is still written.
                    val schedule = current.homeScheduleUiData?.let { data ->
                        val collection = data.dailyScheduleCollection
                        val items = collection.items.map { event ->
                            if (event.id == updated.id) updated else event
                        }
                        data.copy(
                            dailyScheduleCollection = collection.copy(items = items)
                        )
                    }
                    val next = current.copy(homeScheduleUiData = schedule)
                    if (uiStateFlow.compareAndSet(current, next)) break
                }
            }
        }
    )
}
