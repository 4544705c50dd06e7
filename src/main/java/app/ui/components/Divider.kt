/*
 * Two wrappers over Material3 HorizontalDivider that both require a caller-supplied colour; one
 * lets the thickness vary with a 1.dp default, the other fixes it.
 */
package app.ui.components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Divider(
    color: Color,
    thickness: Dp = 1.dp,
    modifier: Modifier = Modifier
) {
    HorizontalDivider(
        thickness = thickness,
        color = color,
        modifier = modifier
    )
}


@Composable
fun ThinDivider(
    color: Color,
    modifier: Modifier = Modifier
) {
    // Thickness is fixed at 3.dp here and callers cannot override it.
    HorizontalDivider(thickness = 3.dp, color = color, modifier = modifier)
}
