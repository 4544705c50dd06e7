package app.calendar9

import android.content.Context
import app.crashlytics.Crashlytics
import app.schedule2.EventAction

/**
 * Opens an event of the device's calendar at the occurrence starting at the given time (the
 * edit-schedule screen's "open calendar" action); a failure to open it is recorded, not thrown.
 */
class OpenCalendarEventAction(
    private val context: Context,
    private val logger: Crashlytics,
) : (String, Long) -> Unit {
    override fun invoke(eventId: String, startMilliSecond: Long) {
        CalendarEditRoute.openCalendarEvent(context, logger, eventId, startMilliSecond)
    }

    operator fun invoke(action: EventAction.Edit) = invoke(action.eventId.value, action.startedAtMills)
}
