/*
 * Holds one calendar position in memory and returns it only while it is fresh. reset stamps the
 * current zoned time, and currentPosition drops the position once six or more hours have passed or
 * the local date has changed. awaitCompletion clears both the position and the stamp.
 */
package app.calendar5

import app.nintendo.model.ScrollPosition as CalendarPosition
import environment.TimeSource
import environment.getZoneId
import java.time.Duration
import java.time.ZonedDateTime

internal class PositionTracker(
    private val dateTimeProvider: TimeSource,
) : EventSessionStore {
    private var position: CalendarPosition? = null
    private var lastUpdate: ZonedDateTime? = null
    override suspend fun awaitCompletion() {
        position = null
        lastUpdate = null
    }

    override fun setSession(position: CalendarPosition) {
        this.position = position
    }

    override fun reset() {
        lastUpdate = dateTimeProvider.currentZonedDateTime(
            zoneId = dateTimeProvider.getZoneId()
        )
    }

    override fun currentPosition(): CalendarPosition? {
        // No position is returned until reset has stamped a time, even if setSession was called.
        val lastUpdate = lastUpdate ?: return null
        val current = dateTimeProvider.currentZonedDateTime(
            zoneId = dateTimeProvider.getZoneId()
        )

        // Determine if the length of previously stored position isn't more than 6 hours
        val greaterThanTwentyFourHours = Duration.between(lastUpdate, current).toHours() >= 6
        // Example: stamped at 23:00 and read at 00:30 the next day is only 1 hour by toHours, but
        // the dates differ, so the position is stale.
        val lastUpdatedDiffer = lastUpdate.toLocalDate().isEqual(current.toLocalDate()).not()
        val stale = greaterThanTwentyFourHours || lastUpdatedDiffer
        return position?.takeUnless { stale }
    }
}
