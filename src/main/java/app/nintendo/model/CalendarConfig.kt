package app.nintendo.model

import java.time.DayOfWeek
import kotlinx.serialization.Serializable

/**
 * The first day of the week the calendar starts on, as chosen in the calendar settings. Kept in the
 * preferences as JSON; SUNDAY when nothing has been chosen.
 */
@Serializable
enum class CalendarConfig {
    SUNDAY,
    MONDAY;

    fun toDayOfWeek(): DayOfWeek = when (this) {
        SUNDAY -> DayOfWeek.SUNDAY
        MONDAY -> DayOfWeek.MONDAY
    }
}
