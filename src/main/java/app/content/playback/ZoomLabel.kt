/*
 * Shows the zoom factor in a pill-shaped label: the number followed by a white 28dp icon, on the
 * theme's faintShadow colour.
 */
package app.content.playback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.AppThemes

@Composable
fun ZoomLabel(
    zoom: Float
) {
    // Whole factors drop the decimal: 2.0 gives "2x" while 1.5 gives "1.5x", because zoom % 1 is
    // zero only for whole values.
    val text = if (zoom % 1 == 0f) {
        "${zoom.toInt()}x"
    } else {
        "${zoom}x"
    }
    val theme = AppThemes.current
    val colors = theme.colors
    // RoundedCornerShape(50) rounds each corner by 50 percent, so the ends are fully round. The
    // padding is 2dp vertically, with 18dp before the text and 12dp after the icon.
    Box(
        modifier = Modifier
            .background(colors.faintShadow, RoundedCornerShape(50))
            .padding(vertical = 2.dp)
            .padding(
                start = 18.dp,
                end = 12.dp
            )
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val theme = AppThemes.current
            val colors = theme.colors
            Text(
                text = text,
                color = colors.white,
                style = AppThemes.typography.title.regular.emphasis
            )
            // The icon sits directly after the text with no gap, since the Row only centres its
            // children.
            Icon(
                // drawable resource id
                painter = painterResource(2131231483),
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = colors.white
            )
        }
    }
}
