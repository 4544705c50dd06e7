/*
 * Renders an instant as a zero-padded year.month.day string in the given zone, so the same instant
 * can show a different day in different zones; showIcon only adds an underline.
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
fun DateLabel(
    date: Instant,
    zone: ZoneId,
    showIcon: Boolean) {
    val formatter = DateTimeFormatter.ofPattern("yyyy.MM.dd");
    val dateText = formatter.withZone(zone).format(date);
    return Text(text = dateText,
        color = AppThemes.colors.calendarDetail.commonTextBody,
        textDecoration = if (showIcon) TextDecoration.Underline else null,
        style = AppThemes.typography.headline.reg.md);
}
