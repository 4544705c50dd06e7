package app.nintendo.model

import java.time.DayOfWeek
import kotlinx.serialization.Serializable

/**
 * The day a calendar week starts on, as the user chose it. The preference keeps it as JSON.
 */
@Serializable
enum class CalendarConfig {
    SUNDAY,
    MONDAY,
    ;

    fun toDayOfWeek(): DayOfWeek = when (this) {
        SUNDAY -> DayOfWeek.SUNDAY
        MONDAY -> DayOfWeek.MONDAY
    }
}
