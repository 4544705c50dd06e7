package app.calendar11

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.appwidget.lazy.LazyListScope
import androidx.glance.background
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.unit.ColorProvider
import app.calendar.CalendarUiData
import app.model.parseColorCode
import app.theme.toGlanceTextStyle
import app.theme2.AppTheme
import app.widget2.WidgetColorSchema
import com.jaldavan.aquavast.R
import schedule.Schedule

/** The list area's plate: the schema's plate colour, else the theme's. */
@Composable
internal fun GlanceModifier.widgetBackground(schema: WidgetColorSchema): GlanceModifier =
    background(schema.backgroundPlateColor?.let { parseColorCode(it) } ?: AppTheme.colors.widget.bgPlate)

/** What the list area says on a day without schedules. */
@Composable
internal fun EmptyScheduleMessage() {
    Text(
        text = LocalContext.current.getString(R.string.schedule_empty),
        style = AppTheme.typography.paragraph.reg.xs.toGlanceTextStyle(
            TextAlign.Center,
            ColorProvider(AppTheme.colors.widget.textNoplan),
        ),
    )
}

/**
 * The lazy list's items: a spacer, the day's schedules with their count, a spacer, each spacer
 * [padding] high.
 */
internal fun LazyListScope.calendarEventItems(
    padding: Dp,
    uiData: CalendarUiData,
    schema: WidgetColorSchema,
    events: List<Schedule>,
    context: Context,
) {
    item { SpacerItem(padding).Content() }
    item { CalendarListItem(padding, uiData, schema, ArrayList(events), context).Content() }
    item { SpacerItem(padding).Content() }
}
