/*
 * Builds a composable IconButton. Its clicks go through ThrottledClick.throttle together with the
 * color value and onClick. Its content is the icon lambda produced by iconContent, and the shape
 * argument is applied as the button colours.
 */
package app.ui.components

import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui2.ThrottledClick

fun toggleContent(
    state: ThrottledClick,
    color: Long,
    onClick: () -> Unit,
    modifier: Modifier,
    shape: IconButtonColors,
    resId: Int,
    contentModifier: Modifier,
    tint: Color
): @Composable () -> Unit = {
    IconButton(
        onClick = { state.throttle(color, onClick) },
        modifier = modifier,
        colors = shape,
        content = iconContent(resId, contentModifier, tint)
    )
}
