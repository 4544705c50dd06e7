/*
 * Renders one full-width Row with horizontal padding, and draws CalendarHeaderRow's content inside
 * it.
 */
package app.calendar11

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import app.calendar.CalendarUiData
import schedule.Schedule
import app.widget2.WidgetColorSchema

/**
 * 予定・イベントの一覧表示アイテムを表現します
 *
 * @param padding
 * @param uiData
 * @param schema
 * @param events
 * @param context
 */
internal class CalendarListItem(
    private val padding: Dp,
    private val uiData: CalendarUiData,
    private val schema: WidgetColorSchema,
    private val events: ArrayList<Schedule>,
    private val context: Context,
) {
    @Composable
    fun Content() {
        Row(modifier = GlanceModifier.fillMaxWidth().padding(horizontal = padding)) {
            // with() makes the header row the dispatch receiver, so its RowScope.Content extension
            // can be called here with the enclosing Row's scope as the extension receiver.
            with(
                CalendarHeaderRow(
                    context = context,
                    events = events,
                    schema = schema,
                    uiData = uiData,
                )
            ) {
                Content()
            }
        }
    }
}
