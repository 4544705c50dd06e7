/*
 * Supplies the containers and the pill-shaped text button used by the widget buttons.
 * showFramedBox and showFramedRow center a reload icon plus the caller's content in a column or a
 * row. ComposableLambda draws text over a rounded bitmap from SyncViewModel inside a clickable
 * box.
 */
package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.unit.ColorProvider
import app.theme2.AppTheme
import app.theme.toGlanceTextStyle
import app.glance.imageBackground as drawableBackground
import com.jaldavan.aquavast.R

@Composable
fun showFramedBox(modifier: GlanceModifier, content: @Composable () -> Unit) {
    Column(
        modifier = drawableBackground(R.drawable.widget_background, modifier).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon size and spacing come from LambdaColumnContent, not from this frame.
        LambdaColumnContent(content)
    }
}

@Composable
fun showFramedRow(modifier: GlanceModifier, content: @Composable () -> Unit) {
    // No background is added here; showIconButton passes one in through modifier.
    Row(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically
    ) {
        LambdaRowContent(content)
    }
}

@Composable
fun ComposableLambda(
    text: String,
    textColor: Color,
    backgroundColor: Color,
    size: DpSize,
    action: Action
) {
    // The click action sits on the box, so both the text and its background react to it. The
    // bitmap background is rendered anew on every composition.
    Box(modifier = GlanceModifier.clickable(action)) {
        // Rounded background drawn into a bitmap, since widgets cannot clip arbitrary shapes
        val backgroundModifier = GlanceModifier.background(
            SyncViewModel(LocalContext.current, backgroundColor, size, 20f)
        )
        Text(
            text = text,
            modifier = backgroundModifier.padding(horizontal = 8.dp, vertical = 4.dp),
            style = AppTheme.typography.paragraph.bold.xs.toGlanceTextStyle(
                textAlign = TextAlign.Center,
                color = ColorProvider(textColor)
            )
        )
    }
}
