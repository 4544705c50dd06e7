/*
 * Builds a schedule list header title from a date: the weekday's string resource, followed by the
 * item_widget string and the holiday name when a holiday is present.
 */
package schedule.header

import android.content.Context
import com.jaldavan.aquavast.R
import java.time.DayOfWeek
import java.time.LocalDate

data class ScheduleListHeaderUiData(
    val date: LocalDate,
    val holiday: String?,
    val dayOfWeek: DayOfWeek = date.dayOfWeek,
) {
    companion object {
        private val weekdayLabels = mapOf(
            DayOfWeek.MONDAY to R.string.schedule_monday,
            DayOfWeek.TUESDAY to R.string.schedule_tuesday,
            DayOfWeek.WEDNESDAY to R.string.schedule_wednesday,
            DayOfWeek.THURSDAY to R.string.schedule_thursday,
            DayOfWeek.FRIDAY to R.string.schedule_friday,
            DayOfWeek.SATURDAY to R.string.schedule_saturday,
            DayOfWeek.SUNDAY to R.string.schedule_sunday,
        )
    }

    fun formatTitle(context: Context): String {
        // requireNotNull cannot fail here, because the map has an entry for all seven DayOfWeek
        // values.
        val weekdayString = context.getString(requireNotNull(weekdayLabels[dayOfWeek]))
        
        // 祝日名があれば曜日の後ろに付ける
        if (!holiday.isNullOrEmpty()) {
            return weekdayString + context.getString(R.string.item_widget) + holiday
        }
        
        return weekdayString
    }
}
