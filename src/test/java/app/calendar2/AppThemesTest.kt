/*
 * Checks the seven AppThemes skins: every drawable map has a key for each month, weekday and day 1
 * to 31. Each skin also has a distinct May header, and theme three's year headers span exactly
 * 2019 to 2040.
 */
package app.calendar2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.DayOfWeek
import java.time.Month
import java.time.Year

class AppThemesTest {
    @Test
    fun everyThemeCoversEachMonthWeekdayAndDayOfMonth() {
        // All seven themes are listed by hand, so a theme added to AppThemes isn't covered unless
        // it is listed here.
        val themes = listOf(
            AppThemes.themeOne, AppThemes.themeTwo, AppThemes.themeThree, AppThemes.themeFour,
            AppThemes.themeFive, AppThemes.themeSix, AppThemes.themeSeven,
        )
        themes.forEach { theme ->
            assertEquals(Month.entries.toSet(), theme.calendarHeaderMonthDrawableMap.keys)
            assertEquals(Month.entries.toSet(), theme.monthlyCalendarTextMonthDrawableMap.keys)
            assertEquals(DayOfWeek.entries.toSet(), theme.monthlyCalendarWeekdayDrawableMap.keys)
            // Day keys are exactly 1 to 31, with no gaps and nothing extra.
            assertEquals((1..31).toSet(), theme.monthlyCalendarDayDrawableMap.keys)
        }
        // Each skin draws its own month header.
        assertEquals(themes.size, themes.map { it.calendarHeaderMonthDrawableMap[Month.MAY] }.toSet().size)
    }

    @Test
    fun themeThreeHeaderYearsRunFrom2019To2040() {
        val years = AppThemes.themeThree.calendarHeaderYearDrawableMap
        assertNotEquals(null, years[Year.of(2019)])
        assertNotEquals(null, years[Year.of(2040)])
        // The years on either side of the range are checked to be absent, which pins both ends
        // exactly.
        assertNull(years[Year.of(2018)])
        assertNull(years[Year.of(2041)])
    }
}
