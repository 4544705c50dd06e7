package app.calendar7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.calendar2.AppThemeResources
import app.calendar2.AppThemes as CalendarAppThemes
import app.nintendo.model.CharacterType
import app.theme2.AppColors
import app.theme2.AppTheme
import app.theme2.AppThemes
import app.theme2.LocalPageStyle
import app.ui3.scaleDp
import java.time.DayOfWeek
import java.time.Month

/**
 * What the month pager (CalendarComponents.kt) reads of the theme, taken from what the app's
 * theme provides: the skin (LocalPageStyle), the skin's calendar
 * images (app.calendar2's AppThemeResources, as LocalCalendarResources) and colour roles taken
 * from the skin's common palette.
 */

/** The current skin (PageHost's LocalPageStyle). */
@Composable
@ReadOnlyComposable
fun AppTheme.characterType(): CharacterType = LocalPageStyle.current

/** The current skin's colours (AppTheme.colors, read as a call). */
@Composable
@ReadOnlyComposable
fun AppTheme.colors(): AppColors = AppThemes.LocalAppColors.current

/** The skin's day-of-month images, by day of month. */
@Composable
@ReadOnlyComposable
fun AppTheme.monthMap(): Map<Int, Int> = CalendarAppThemes.defaultThemeProvider.current.monthlyCalendarDayDrawableMap

/** The skin's calendar images (app.calendar2's AppThemes.defaultThemeProvider). */
val LocalCalendarResources: ProvidableCompositionLocal<AppThemeResources> get() = CalendarAppThemes.defaultThemeProvider

val AppThemeResources.todayIcon: Int get() = monthlyCalendarIsTodayDrawable
val AppThemeResources.todayButtonIcon: Int get() = monthlyCalendarTextTodayDrawable
val AppThemeResources.monthIcons: Map<Month, Int> get() = monthlyCalendarTextMonthDrawableMap
val AppThemeResources.weekDayIcons: Map<DayOfWeek, Int> get() = monthlyCalendarWeekdayDrawableMap

/** A length in dp scaled by LocalDimensionScale (app.ui3's scaleDp). */
@Composable
fun scaledDp(value: Int): Dp = scaleDp(value).dp

/** The month's colour roles, from the skin's common palette. */
class CalendarPalette(
    val weekday: Color,
    val sunday: Color,
    val saturday: Color,
    val holiday: Color,
    val outside: Color,
    val highlight: Color,
    val primaryLine: Color,
    val secondaryLine: Color,
    val arrow: Color,
    val accent: Color,
    val todayButton: Color,
    val divider: Color,
)

val AppColors.palette: CalendarPalette
    get() = CalendarPalette(
        weekday = common.dayText,
        sunday = common.weekRowText,
        saturday = common.textWeekday,
        holiday = common.weekRowText,
        outside = common.faintText,
        highlight = common.grid,
        primaryLine = common.calendarBorder,
        secondaryLine = common.gridRow,
        arrow = common.icon,
        accent = common.yearTitle,
        todayButton = common.buttonBg,
        divider = common.rowLine,
    )

/** A day number's colour: another month's day, then marked days and Sundays, Saturdays, today, weekdays. */
object DayPainter {
    @Composable
    @ReadOnlyComposable
    fun dayColor(dayOfWeek: DayOfWeek, isToday: Boolean, isOtherMonth: Boolean, isMarked: Boolean): Color {
        val palette = AppTheme.colors().palette
        return when {
            isOtherMonth -> palette.outside
            isMarked -> palette.holiday
            dayOfWeek == DayOfWeek.SUNDAY -> palette.sunday
            dayOfWeek == DayOfWeek.SATURDAY -> palette.saturday
            isToday -> palette.accent
            else -> palette.weekday
        }
    }
}
