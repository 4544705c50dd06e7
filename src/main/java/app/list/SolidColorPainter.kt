/*
 * Painter with no intrinsic size. On each draw it converts 16 dp to pixels using the current
 * density and fills the whole draw area with a rounded rectangle.
 */
package app.list

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * Fills its bounds with a rounded rectangle of the given packed color.
 */
class SolidColorPainter(val color: Long) : Painter() {
    override val intrinsicSize: Size = Size.Unspecified

    override fun DrawScope.onDraw() {
        val radius = with(drawContext.density) { 16.dp.toPx() }
        drawRoundRect(
            color = Color(color.toULong()),
            size = size,
            cornerRadius = CornerRadius(radius, radius),
        )
    }
}
