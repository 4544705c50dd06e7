/*
 * Draws one widget calendar cell for a date range as a callable composable. A single day first
 * gets a rounded box sized from the cell. When start and end share a month, the start day's number
 * icon is then drawn on top, tinted from the current theme.
 */
package app.calendar11

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.min
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Box
import androidx.glance.layout.size
import androidx.glance.unit.ColorProvider
import app.widget.calendar.CalendarIcons
import app.theme2.AppThemes
import app.widget.WidgetBackgrounds
import java.time.LocalDate
import java.time.YearMonth

class DateRangeContent(
  val start: LocalDate,
  val end: LocalDate,
  val cellSize: DpSize
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    // A single selected day gets a circle behind its number
    if (start == end) {
      // Half the smaller cell side, so a 48x40 dp cell gives 20 dp.
      val baseSize = min(cellSize.width, cellSize.height) / 2f
      // At 90% this is 18 dp, and doubling it gives a 36 dp box that stays inside the cell.
      val contentSize = baseSize * 0.9f
      Box(
        modifier = WidgetBackgrounds.roundedBottomBackground(
          GlanceModifier.size(contentSize * 2)
        ),
        content = CalendarSingletons.contentLambda
      )
    }
    // Year-month values are compared instead of dates, so a range that crosses a month boundary
    // gets no day icon at all.
    val firstDate = YearMonth.of(start.year, start.month)
    val secondDate = YearMonth.of(end.year, end.month)
    if (firstDate == secondDate) {
      // The !! throws if dayIcons has no entry for this day of the month. Only the start day's
      // icon is shown, even for a multi-day range.
      val drawable = ImageProvider(CalendarIcons.dayIcons[start.dayOfMonth]!!)
      val defaultDayColor =
        if (start == end) AppThemes.themeLocal.current.widget.selectedColor
        else AppThemes.themeLocal.current.widget.dayColor
      // Width and height take separate fractions of the cell, so the icon keeps the cell's aspect
      // ratio, not a square.
      Image(
        modifier = GlanceModifier.size(
          width = cellSize.width * 0.56521739130434782608695652173913f,
          height = cellSize.height * 0.34782608695652173913043478260870f
        ),
        provider = drawable,
        contentDescription = null,
        colorFilter = ColorFilter.tint(ColorProvider(defaultDayColor))
      )
    }
  }
}
