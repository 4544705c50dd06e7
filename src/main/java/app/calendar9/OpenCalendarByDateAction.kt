package app.calendar9

import android.content.Context
import app.crashlytics.Crashlytics
import app.schedule2.EventAction
import java.time.LocalDate

/**
 * Opens the device's calendar app on a date (the add-schedule screen's "open calendar" action);
 * a failure to open it is recorded, not thrown.
 */
class OpenCalendarByDateAction(
    private val context: Context,
    private val logger: Crashlytics,
) : (LocalDate) -> Unit {
    override fun invoke(date: LocalDate) {
        CalendarEditRoute.openCalendarOnDate(context, logger, date)
    }

    operator fun invoke(action: EventAction.Add) = invoke(action.date)
}
