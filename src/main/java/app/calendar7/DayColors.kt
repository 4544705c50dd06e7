/*
 * Picks the theme color for a calendar day cell as a Long, read from the current calendar theme.
 * Selection beats every other state, and a day outside the month takes the outside color before
 * any weekday rule applies.
 */
package app.calendar7

import androidx.compose.runtime.Composable
import app.theme2.AppThemes
import app.theme2.PageStyle
import app.nintendo.model.CharacterType
import java.time.DayOfWeek

object DayColors {
    @Composable
    fun dayColor(
        dayOfWeek: DayOfWeek,
        isHighlighted : Boolean,
        isSelected: Boolean,
        externalMonth: Boolean
    ): Long = when {
        isSelected ->  AppThemes.themeLocal.current.calendar.selectedDay
        externalMonth ->
            when(PageStyle.current) {
                CharacterType.SPLATOON -> if (isHighlighted) AppThemes.themeLocal.current.calendar.highlightedDay else AppThemes.themeLocal.current.calendar.outsideMonthDay
                else -> AppThemes.themeLocal.current.calendar.outsideMonthDay
            }

        // Under the SPLATOON page style, a highlight overrides the outside-month, Sunday and
        // Saturday colors. Under any other style, a highlight shows only on in-month weekdays, so
        // a highlighted Saturday there stays saturday.
        dayOfWeek == DayOfWeek.SUNDAY ->
            when(PageStyle.current) {
                CharacterType.SPLATOON -> if (isHighlighted) AppThemes.themeLocal.current.calendar.highlightedDay else AppThemes.themeLocal.current.calendar.sunday
                else -> AppThemes.themeLocal.current.calendar.sunday
            }
        dayOfWeek == DayOfWeek.SATURDAY ->
            when(PageStyle.current) {
                CharacterType.SPLATOON -> if (isHighlighted) AppThemes.themeLocal.current.calendar.highlightedDay else AppThemes.themeLocal.current.calendar.saturday
                else -> AppThemes.themeLocal.current.calendar.saturday
            }
        isHighlighted ->  AppThemes.themeLocal.current.calendar.highlightedDay
        else ->  AppThemes.themeLocal.current.calendar.weekday
    }
}
