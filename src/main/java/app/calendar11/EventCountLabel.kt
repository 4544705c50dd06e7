/*
 * Fills uiData.eventCount into the calendar_header_message format and draws it. The text colour
 * comes from the schema's otherEventCountTextColor, wrapped in RgbaColorCode and parsed, or from
 * the theme's label colour when the schema has none.
 */
package app.calendar11

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.glance.text.Text
import androidx.glance.unit.ColorProvider
import app.calendar.CalendarUiData
import app.nintendo.model.RgbaColorCode
import app.theme2.AppTheme
import app.theme.toGlanceTextStyle
import androidx.glance.text.TextAlign
import app.model.parseColorCode
import app.theme2.AppTypography
import app.widget2.WidgetColorSchema
import com.jaldavan.aquavast.R

internal class EventCountLabel(
    private val schema: WidgetColorSchema,
    private val context: Context,
    private val uiData: CalendarUiData,
) {
    @Composable
    fun Content() {
        val format = context.getString(R.string.calendar_header_message)
        // The count is passed as a String, so the format must use a string placeholder such as %s;
        // a %d there would make String.format throw an IllegalFormatConversionException.
        val text = String.format(format, uiData.eventCount.toString())

        Text(
            text = text,
            style = AppTheme.typography.headline.bold.xxs.toGlanceTextStyle(TextAlign.Start, 
                color = schema.otherEventCountTextColor
                    ?.let { RgbaColorCode(it) }
                    ?.let { ColorProvider(parseColorCode(it.code)) }
                    ?: ColorProvider(AppTheme.colors.widget.textLabel),
            ),
        )
    }
}
