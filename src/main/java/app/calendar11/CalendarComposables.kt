/*
 * CalendarEventList fills the given size with one of two layouts, both painted by
 * widgetBackground(schema): when uiData has no events, a centred message whose whole area opens
 * the calendar top on tap, and otherwise a LazyColumn whose rows come from calendarEventItems.
 * CalendarDetailItem wraps one CalendarEventRow in a clickable Row that hands the Schedule to
 * OpenCalendarDetailAction.
 */
package app.calendar11

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Row
import androidx.glance.layout.padding
import androidx.glance.layout.size
import app.calendar.CalendarUiData
import app.nintendo.model.RgbaColorCode
import schedule.Schedule
import app.widget2.WidgetColorSchema
import com.jaldavan.aquavast.widget.calendar.OpenCalendarDetailAction
import com.jaldavan.aquavast.widget.calendar.OpenCalendarTopAction
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * 予定リストをレンダリングします
 *
 * @param context
 * @param uiData
 * @param schema
 * @param size 表示サイズ
 * @param padding
 * @param modifier
 */
@Composable
fun CalendarEventList(
    context: Context,
    uiData: CalendarUiData,
    schema: WidgetColorSchema,
    size: DpSize,
    padding: Dp,
    modifier: GlanceModifier = GlanceModifier,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopEnd) {
        // Width and height are copied unchanged, so both branches size themselves to exactly the
        // size passed in.
        val contentSize = DpSize(size.width, size.height)
        val events = uiData.events
        // Only the list's emptiness decides the layout; the event count shown elsewhere plays no
        // part here.
        if (events.isEmpty()) {
            // イベントが登録されていない場合は、タップでカレンダートップを開く領域を表示します
            Box(
                modifier = GlanceModifier.size(contentSize.width, contentSize.height)
                    .widgetBackground(schema)
                    .clickable(
                        actionRunCallback(
                            OpenCalendarTopAction::class.java,
                            actionParametersOf(),
                        ),
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The tap target is the outer Box, so tapping anywhere in the empty area opens the
                // calendar top with no action parameters.
                EmptyScheduleMessage()
            }
        } else {
            // イベントが登録されている場合は、アイテムの一覧をレンダリングします
            LazyColumn(
                modifier = GlanceModifier.size(contentSize.width, contentSize.height)
                    .widgetBackground(schema),
            ) {
                // padding, uiData, schema, events and context are passed through unchanged to
                // build the list rows.
                calendarEventItems(padding, uiData, schema, events, context)
            }
        }
    }
}

/**
 * 予定・イベント項目をレンダリングします
 *
 * @param context
 * @param item スケジュール項目
 * @param currentDate 現在の日付
 * @param currentTime 現在の日時
 * @param isLast 最後の項目かどうか（最後以外は下に余白を付けます）
 * @param color イベントの色を表現するカラーコード
 * @param zone
 */
@Composable
fun CalendarDetailItem(
    context: Context,
    item: Schedule,
    currentDate: LocalDate,
    currentTime: Instant,
    isLast: Boolean,
    color: RgbaColorCode?,
    zone: ZoneId,
) {
    // The tapped Schedule is passed to OpenCalendarDetailAction as a parameter under SCHEDULE_KEY.
    // Only the last row has no bottom gap: three items get 6dp, 6dp and 0dp.
    Row(
        modifier = GlanceModifier.clickable(
            actionRunCallback(
                OpenCalendarDetailAction::class.java,
                actionParametersOf(OpenCalendarDetailAction.SCHEDULE_KEY to item),
            ),
        ).padding(bottom = if (!isLast) 6.dp else 0.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // カレンダーイベント行
        CalendarEventRow(
            item = item,
            currentDate = currentDate,
            zone = zone,
            currentTime = currentTime,
            color = color,
            context = context,
        ).Content()
    }
}
