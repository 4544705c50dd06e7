/*
 * Lays out a header line inside a Row: DayItemsColumn in a weighted column that takes the leftover
 * width, then an optional count badge. The badge appears only when uiData.eventCount is positive.
 * Tapping it opens the calendar top. Its background is the schema's colour when one is set,
 * otherwise the theme's badge drawable. CalendarListItem supplies the Row scope this extension
 * needs.
 */
package app.calendar11

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.padding
import androidx.glance.layout.width
import app.calendar.CalendarUiData
import app.calendar2.AppThemes
import app.model.parseColorCode
import schedule.Schedule
import app.widget2.WidgetColorSchema
import com.jaldavan.aquavast.widget.calendar.OpenCalendarTopAction

/**
 * ヘッダーと予定イベント件数を表示します
 *
 * @param context
 * @param events
 * @param schema
 * @param uiData
 */
internal class CalendarHeaderRow(
    private val context: Context,
    private val events: ArrayList<Schedule>,
    private val schema: WidgetColorSchema,
    private val uiData: CalendarUiData,
) {
    /**
     * Declared on RowScope because defaultWeight is only available there, so it can only be called
     * from inside a Row.
     */
    @Composable
    fun RowScope.Content() {
        // ヘッダー部分
        Column(modifier = GlanceModifier.defaultWeight()) {
            // DayItemsColumn's result is invoked with this Column's scope as its argument, so its
            // content lands in the weighted column.
            DayItemsColumn(context, events, schema, uiData).invoke(this)
        }

        // イベント件数
        if (uiData.eventCount > 0) {
            Spacer(modifier = GlanceModifier.width(4.dp))
            // The padding is applied after the background, so the 8dp by 4dp space lies inside the
            // coloured badge around the label.
            Box(
                modifier = GlanceModifier.clickable(
                    actionRunCallback(
                        OpenCalendarTopAction::class.java,
                        actionParametersOf(),
                    ),
                )
                    .let { badge ->
                        // The schema's colour is drawn as it is (no drawable per colour is in the
                        // tree); without one, the theme's count badge.
                        schema.otherEventCountBackgroundColor?.let { badge.background(parseColorCode(it)) }
                            ?: badge.background(
                                ImageProvider(AppThemes.defaultThemeProvider.current.calendarWidgetScheduleCountBgDrawable)
                            )
                    }
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                contentAlignment = Alignment.Center,
            ) {
                // イベント件数ラベル
                EventCountLabel(
                    schema = schema,
                    context = context,
                    uiData = uiData,
                ).Content()
            }
        }
    }
}
