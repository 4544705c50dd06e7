/*
 * Draws a pill-shaped tappable row holding a label followed by an arrow glyph, both in the page's
 * bold medium paragraph style from LocalPageSpacing; the caller supplies every colour and the tap
 * handler, and the row keeps no state of its own.
 */
package app.coroutines

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.LocalPageSpacing

/**
 * A secondary action under a screen's main button: its [text] on a [detailColor] pill with an
 * [accentColor] arrow; a tap calls [onClick].
 */
@Composable
fun ActionRow(
    text: String,
    textColor: Color,
    detailColor: Color,
    accentColor: Color,
    onClick: () -> Unit,
) {
    // Clip comes before background and clickable, so both the fill and the tap ripple stay inside
    // the rounded shape; a 50 percent corner makes the ends fully round.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(percent = 50))
            .background(detailColor)
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = text, color = textColor, style = LocalPageSpacing.current.paragraph.bold.md)
        Text(text = "›", color = accentColor, style = LocalPageSpacing.current.paragraph.bold.md)
    }
}
