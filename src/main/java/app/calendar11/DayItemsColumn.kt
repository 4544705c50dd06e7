/*
 * Emits one detail row per schedule into a Glance column. Each row shares the month's date, time
 * and zone, plus the style's accent color.
 */
package app.calendar11

import app.nintendo.model.RgbaColorCode
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.layout.ColumnScope
import schedule.Schedule
import app.calendar.CalendarUiData
import app.widget2.WidgetColorSchema

class DayItemsColumn(
  val context: Context,
  val items: ArrayList<Schedule>,
  val style: WidgetColorSchema,
  val monthData: CalendarUiData
) {

  @Composable
  fun invoke(scope: ColumnScope) {
    // Only the final index gets isLast set to true. A null accent color passes null and skips the
    // RgbaColorCode wrap.
    items.forEachIndexed { index, schedule ->
      CalendarDetailItem(
        context = context,
        item = schedule,
        currentDate = monthData.date,
        currentTime = monthData.time,
        isLast = index == items.lastIndex,
        color = style.accentColor?.let { RgbaColorCode(it) },
        zone = monthData.zone
      )
    }
  }
}
