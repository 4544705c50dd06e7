/*
 * Draws a clickable row with a small tinted icon in a circular badge, followed by one line of
 * text. The badge is a 12dp clipped circle filled with iconBackgroundColor and optionally outlined
 * by iconBorder. It holds an 8dp image tinted with iconColor. The text uses textColor over
 * textStyle.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.ui2.safeClickable
import com.jaldavan.aquavast.R

@Composable
fun DialogItemText(
    text: String,
    textColor: Color,
    @DrawableRes icon: Int = R.drawable.ic_link,
    iconColor: Color,
    iconBackgroundColor: Color,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = AppTheme.typography.paragraph.reg.sm,
    iconBorder: BorderStroke? = null,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .safeClickable { onClick() }
            .padding(bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(12.dp)
                .clip(CircleShape)
                .background(iconBackgroundColor)
                .then(
                    if (iconBorder != null) {
                        Modifier.border(iconBorder.width, iconBorder.brush, CircleShape)
                    } else {
                        Modifier
                    }
                ),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(8.dp),
                colorFilter = ColorFilter.tint(iconColor),
            )
        }
        Text(text, color = textColor, style = textStyle)
    }
}
