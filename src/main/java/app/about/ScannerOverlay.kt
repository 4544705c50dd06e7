/*
 * Dims everything around a centered square scan window whose side is width dp, and marks the
 * window's corners with four 75dp frame images. The window's edges are worked out in pixels from
 * the available constraints. They are handed to a canvas draw lambda that fills the area outside
 * the window through drawClipped's clip-and-fill.
 */
package app.about

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import com.jaldavan.aquavast.R

@Composable
internal fun ScannerOverlay(
    width: Float,
    color: Color,
    modifier: Modifier,
) {
    val density = LocalDensity.current
    BoxWithConstraints(modifier = modifier, contentAlignment = Alignment.Center) {
        val y = width.dp
        val innerSizePx = density.run { y.toPx() }
        // The left edge of the window is half the spare width. With maxWidth 360dp and width 240dp
        // this is 60dp, and innerOuterPx below is 60 + 240 = 300dp, both converted to px.
        val maxWidthPx = density.run { ((maxWidth - y) / 2F).toPx() }
        // The top edge is found the same way from the height; if the box is shorter than width,
        // this margin turns negative.
        val maxHeightPx = density.run { ((maxHeight - y) / 2F).toPx() }
        val innerOuterPx = maxWidthPx + innerSizePx
        val outerOuterPx = maxHeightPx + innerSizePx

        Canvas(
            modifier = Modifier.fillMaxSize(),
            // The margins and far edges of the window are passed in px; everything but the window
            // is filled with color.
            onDraw = CanvasClipLambda(maxWidthPx, maxHeightPx, innerOuterPx, outerOuterPx, color.value.toLong()),
        )

        // Frame corners around the scan window, 10dp outside it on each side
        Box(modifier = Modifier.size((10F * 2F + width).dp), contentAlignment = Alignment.TopStart) {
            // The enclosing box is width + 20dp, so for a width of 240dp the corners sit in a
            // 260dp square centered over the window.
            Image(
                painter = painterResource(R.drawable.ic_frame_top_left),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopStart).size(75.dp),
            )
            Image(
                painter = painterResource(R.drawable.ic_frame_top_right),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopEnd).size(75.dp),
            )
            Image(
                painter = painterResource(R.drawable.ic_frame_bottom_left),
                contentDescription = null,
                modifier = Modifier.align(Alignment.BottomStart).size(75.dp),
            )
            Image(
                painter = painterResource(R.drawable.ic_frame_bottom_right),
                contentDescription = null,
                modifier = Modifier.align(Alignment.BottomEnd).size(75.dp),
            )
        }
    }
}

/** CanvasClipLambda's clip and fill: clipOp 0 is ClipOp.Difference, 1 ClipOp.Intersect. */
fun drawClipped(scope: DrawScope, left: Float, top: Float, right: Float, bottom: Float, clipOp: Int, color: Long) {
    // clipOp 0 draws only outside the rectangle and any other value only inside it. The color's
    // bits survive the Long round trip because toLong and toULong reinterpret them without change.
    scope.clipRect(left, top, right, bottom, if (clipOp == 0) ClipOp.Difference else ClipOp.Intersect) {
        drawRect(Color(color.toULong()))
    }
}
