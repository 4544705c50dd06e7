package app.calendar11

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
) : @Composable ColumnScope.() -> Unit {

  @Composable
  override fun invoke(scope: ColumnScope) {
    // Only the last item gets isEnd; an empty list draws nothing. Every item shares the month's
    // date, time and zone.
    items.forEachIndexed { index, schedule ->
      CalendarDetailItem(
        context = context,
        schedule = schedule,
        date = monthData.date,
        time = monthData.time,
        isEnd = index == items.lastIndex,
        accent = style.accentColor,
        zone = monthData.zone
      )
    }
  }
}
