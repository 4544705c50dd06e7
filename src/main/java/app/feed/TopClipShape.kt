/*
 * Outline shape that clips content to a full-width rectangle running from the top edge down to a
 * fixed height. Equality and hashing depend only on that height.
 */
package app.feed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class TopClipShape(val height: Float) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val width = size.width
        val height = size.height
        // The clip is clamped to the layout height. For example, with height 40f on a 100×30 size,
        // clipHeight is min(40, 30) = 30, so the rectangle spans (0, 0) to (100, 30).
        val clipHeight = minOf(this.height, height)
        val trianglePath = Rect(0.0f, 0.0f, width, clipHeight)
        return Outline.Rectangle(trianglePath)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopClipShape) return false
        // Float compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode.
        return height.compareTo(other.height) == 0
    }

    override fun hashCode(): Int {
        return height.hashCode()
    }

    override fun toString(): String = "TopClipShape(height=$height)"
}
