/*
 * Builds a rounded chip holding an icon and a text, which runs onClick through safeClickable. The
 * order of the modifiers decides which area is painted and which area takes taps.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.ui2.safeClickable

/**
 * A tappable link line of a detail page (the schedule detail's links, content id, music link): the
 * [imageResId] icon tinted [iconColor] before [text], on a rounded [backgroundColor] chip.
 */
@Composable
fun drawText(
    text: String,
    backgroundColor: Color,
    @DrawableRes imageResId: Int,
    iconColor: Color,
    textColor: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The background comes first, so it fills the whole chip, padding included. safeClickable also
    // comes before the padding, so the padded edge is tappable too.
    Row(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .safeClickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is a fixed 20dp whatever the text size, and it has no content description, so
        // accessibility services read only the text.
        Icon(painterResource(imageResId), contentDescription = null, modifier = Modifier.size(20.dp), tint = iconColor)
        // The style is always the theme's small bold paragraph, and no parameter overrides it.
        Text(text, color = textColor, style = AppTheme.typography.paragraph.bold.sm)
    }
}
