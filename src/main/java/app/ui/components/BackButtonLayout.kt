/*
 * Draws a header inside a BoxWithConstraints: an optional back icon pinned to the start edge and a
 * title centred across the full width. The title is capped to the width left beside the icon and
 * shifted right only when centring would make it overlap the icon. Both the cap and the shift come
 * from the box's maximum width and the icon's size in pixels.
 */
package app.ui.components

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.ui2.safeClickable as appClickable
import kotlin.math.roundToInt
import com.jaldavan.aquavast.R

@Composable
public fun BoxWithConstraintsScope.BackButtonLayout(
    onBack: (() -> Unit)?,
    title: String) {
    val backButtonSize = 32.dp

    // With a null onBack no icon is drawn and backButtonWidth becomes 0, so the title is simply
    // centred.
    if (onBack != null) {
        Icon(
            painter = painterResource(R.drawable.ic_nav_back),
            contentDescription = "back",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(backButtonSize)
                .appClickable { onBack() },
            tint = AppTheme.colors.setting.commonText
        )
    }

    val density = LocalDensity.current

    // Width taken by the back button, in pixels
    val backButtonWidth = if (onBack != null) with(density) { backButtonSize.toPx() } else 0f

    // constraints.maxWidth is in pixels; e.g. a 360 px box with a 64 px icon (32dp at density 2)
    // leaves 296 px.
    val titleAvailableWidth = this.constraints.maxWidth - backButtonWidth

    Text(
        text = title,
        modifier = Modifier
            .align(Alignment.Center)
            .widthIn(max = with(density) { titleAvailableWidth.toDp() })
            .layout { measurable, layoutConstraints ->
                val placeable = measurable.measure(layoutConstraints)
                // Shift the centred title right when it would overlap the back button
                val centredStart = (titleAvailableWidth + backButtonWidth - placeable.width) / 2f
                // Example: box 360, icon 64, title 296 wide gives centredStart (296+64-296)/2 = 32
                // and shift 32, so the text starts at 64, the icon's edge; a 100 px title gives
                // centredStart 130 and shift 0.
                val shift = (backButtonWidth - centredStart).coerceAtLeast(0f)
                layout(placeable.width, placeable.height) {
                    placeable.placeRelative(shift.roundToInt(), 0)
                }
            },
        color = AppTheme.colors.setting.commonText,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = AppTheme.typography.headline.bold.lg
    )
}
