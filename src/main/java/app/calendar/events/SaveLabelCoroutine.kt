/*
 * When invoked as a suspend block on a coroutine scope, removes the tracker attribute keyed by the
 * official event's id.
 */
package app.calendar.events

import app.analytics.ContentTracker
import schedule.Schedule.OfficialEvent
import kotlinx.coroutines.CoroutineScope

internal class SaveLabelCoroutine(
  val tracker: ContentTracker,
  val event: OfficialEvent,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val g = event.id
    tracker.removeAttribute(g)
  }
}
