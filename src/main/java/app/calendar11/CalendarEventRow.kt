/*
 * Emits a 4dp colour marker, a 6dp gap and the item's CalendarDateLabels with no layout of its
 * own, so the horizontal arrangement comes from the caller's Row. Whether the item is pinned on
 * currentDate in zone sets both the marker height and whether the date caption is shown.
 */
package app.calendar11

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.width
import app.nintendo.model.RgbaColorCode
import schedule.Schedule
import app.theme2.AppTheme
import app.theme.toGlanceTextStyle
import androidx.glance.text.TextAlign
import app.model.parseColorCode
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * カレンダーのイベントの行をレンダリングします
 *
 * @param item イベントアイテム
 * @param currentDate 現在の日付
 * @param zone
 * @param currentTime 現在の日時
 * @param color イベントの色を表現するカラーコード
 * @param context
 */
internal class CalendarEventRow(
    private val item: Schedule,
    private val currentDate: LocalDate,
    private val zone: ZoneId,
    private val currentTime: Instant,
    private val color: RgbaColorCode?, private val context: Context,
) {
    @Composable
    fun Content() {
        // イベントのカラーマーカーを表示
        val showTitle = item.isPinnedOn(currentDate, zone)
        // The marker grows from 16dp to 26dp when the extra date caption line is shown, so it
        // spans the taller label column.
        val size = if (showTitle) 26 else 16
        // Marker colour priority: an ended timed item uses the ended colour, then the event's own
        // colour code, then the theme bullet colour. For example, a red timed event that ended at
        // 10:00, drawn at 11:00, gets the ended colour, not red.
        Box(
            modifier = GlanceModifier.width(4.dp).height(size.dp)
                .background(
                    if (!item.isAllDay && item.isAfterEndedAt(currentTime)) {
                        AppTheme.colors.widget.textEndedPlan
                    } else if (color != null) {
                        parseColorCode(color.code)
                    } else {
                        AppTheme.colors.widget.iconBullet
                    },
                ),
        ) {}

        // マーカーとラベルの間の余白
        Spacer(GlanceModifier.width(6.dp))

        // カレンダーの日付・イベントの情報をレンダリング
        CalendarDateLabels(
            showTitle = showTitle,
            item = item,
            context = context,
            zone = zone,
            currentDate = currentDate,
            currentTime = currentTime,
        ).Content()
    }
}
