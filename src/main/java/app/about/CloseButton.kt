/*
 * Draws a circular back-arrow button that calls onClose when tapped. A fixed 58dp box centers a
 * 38dp circle whose shadow, clip, click handling and fill are chained in one modifier. The arrow
 * icon inside is tinted from the same theme setting colors as the fill, read through themeLocal.
 */
package app.about

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.themeLocal
import com.jaldavan.aquavast.R
import app.theme.ColorPalette
import app.ui.modifier.dropShadow
import app.ui2.safeClickable

@Composable
internal fun CloseButton(onClose: () -> Unit, modifier: Modifier) {
    val appColors = themeLocal.current
    val clipShape = CircleShape
    Box(modifier = modifier.size(58.dp), contentAlignment = Alignment.Center) {
        // Order matters here: the shadow comes before clip so it is not cut off, and clip comes
        // before the click handler and the rectangle background so the fill and any click
        // indication are drawn inside the circle.
        Box(
            modifier = Modifier.dropShadow(clipShape, ColorPalette.lightShadow, 12.dp)
                .size(38.dp)
                .clip(clipShape)
                .safeClickable(onClick = onClose)
                .background(appColors.setting.commonBtnCircle1, RectangleShape),
            contentAlignment = Alignment.CenterStart,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_back_ios_white_24),
                contentDescription = null,
                modifier = Modifier
                    .padding(2.dp)
                    .size(32.dp),
                tint = themeLocal.current.setting.commonBtnCircle2,
            )
        }
    }
}
