/*
 * Renders a column with an optional date caption and a single-line schedule caption.
 * CalendarEventRow supplies showTitle from isPinnedOn. Both texts switch to the ended-plan colour
 * once a timed item has ended at currentTime. All-day items always keep the plate colour.
 */
package app.calendar11

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.layout.Column
import androidx.glance.text.Text
import androidx.glance.unit.ColorProvider
import environment.LocalLocaleResolver as LocalLocale
import schedule.Schedule
import app.schedule.format.toRelativeDateString
import app.schedule.label.iconText
import app.theme2.AppTheme
import app.theme.toGlanceTextStyle
import androidx.glance.text.TextAlign
import app.model.parseColorCode
import app.theme2.AppTypography
import com.jaldavan.aquavast.R
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * Holds one item's inputs; callers build it and call Content at once during composition.
 */
internal class CalendarDateLabels(
    private val showTitle: Boolean,
    private val item: Schedule,
    private val context: Context,
    private val zone: ZoneId,
    private val currentDate: LocalDate,
    private val currentTime: Instant,
) {
    @Composable
    fun Content() {
        Column {
            // カレンダーの日付の時間を表示
            if (showTitle) {
                // All-day items show a fixed caption. Other items show a relative date built from
                // zone, currentDate and the app locale from the local locale resolver.
                val string = if (item.isAllDay) {
                    context.getString(R.string.calendar_allday_caption)
                } else {
                    item.toRelativeDateString(
                        context = context,
                        zone = zone,
                        currentDate = currentDate,
                        currentLocale = LocalLocale.current.appLocale,
                    )
                }
                // The colour rule is identical to the caption below: an item that has ended uses
                // textEndedPlan unless it is all-day.
                Text(
                    text = string,
                    style = AppTheme.typography.paragraph.bold.xxs.toGlanceTextStyle(TextAlign.Start, 
                        color = if (!item.isAllDay && item.isAfterEndedAt(currentTime)) {
                            ColorProvider(AppTheme.colors.widget.textEndedPlan)
                        } else {
                            ColorProvider(AppTheme.colors.widget.textPlate)
                        },
                    ),
                )
            }

            // スケジュールの情報を1行で表示
            val caption = iconText(item).getString(context)
            // With maxLines = 1, a long caption is cut to one line instead of growing the row's
            // height.
            Text(
                text = caption,
                style = AppTheme.typography.paragraph.reg.xs.toGlanceTextStyle(TextAlign.Start, 
                    color = if (!item.isAllDay && item.isAfterEndedAt(currentTime)) {
                        ColorProvider(AppTheme.colors.widget.textEndedPlan)
                    } else {
                        ColorProvider(AppTheme.colors.widget.textPlate)
                    },
                ),
                maxLines = 1,
            )
        }
    }
}
