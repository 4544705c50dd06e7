/*
 * Renders an instant's time of day in the given zone on a 12-hour clock with an AM/PM marker, so
 * 14:05 becomes 02:05 PM; the marker text follows the default locale, and showIcon only adds an
 * underline.
 */
package app.schedule2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextDecoration
import app.theme2.AppThemes
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@Composable
fun TimeLabel(
    date: Instant,
    zone: ZoneId,
    showIcon: Boolean) {
    val formatter = DateTimeFormatter.ofPattern("hh:mm a");
    val timeText = formatter.withZone(zone).format(date);
    return Text(text = timeText,
        color = AppThemes.colors.calendarDetail.commonTextBody,
        textDecoration = if (showIcon) TextDecoration.Underline else null,
        style = AppThemes.typography.headline.reg.md);
}
