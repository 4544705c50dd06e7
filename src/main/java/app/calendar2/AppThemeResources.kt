/*
 * Bundles the drawable and raw resource ids that one visual theme needs, so screens read a single
 * value instead of choosing resources themselves. Each single-value field holds one id. Each map
 * field turns a month, year, day number or weekday into an id.
 */
package app.calendar2

import androidx.annotation.RawRes
import java.time.DayOfWeek
import java.time.Month
import java.time.Year

data class AppThemeResources(
    val homeFooterDrawable: Int,
    val homeFooterButtonDrawable: Int,
    val homeFooterLongButtonDrawable: Int,
    val calendarButtonAddDrawable: Int,

    val calendarHeaderBgDrawable: Int,
    val calendarHeaderMonthDrawableMap: Map<Month, Int>,
    val calendarHeaderYearDrawableMap: Map<Year, Int>,

    val monthlyCalendarIsTodayDrawable: Int,
    val monthlyCalendarTextTodayDrawable: Int,
    val monthlyCalendarDayDrawableMap: Map<Int, Int>,
    val monthlyCalendarWeekdayDrawableMap: Map<DayOfWeek, Int>,
    val monthlyCalendarTextMonthDrawableMap: Map<Month, Int>,

    @RawRes val loadingAnimationRaw: Int,

    val calendarWidgetScheduleCountBgDrawable: Int,

    val iconTheme: Int
)
