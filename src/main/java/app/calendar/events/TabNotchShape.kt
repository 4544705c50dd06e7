/*
 * Outlines a rectangle whose top edge is lowered by notchWidth dp and topped at its center by a
 * semicircular bump of that radius, with both top corners rounded by radius dp. The path runs
 * clockwise from the left corner, over the bump and around the bottom, then closes.
 */
package app.calendar.events

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * ノッチのある四角形。
 */
class TabNotchShape : Shape {

    /**
     * Corner radius in dp. Converted to pixels it becomes notchH, and the side edges start notchH
     * below the bump's base.
     */
    private val radius = 16f

    /**
     * ノッチの半径？
     */
    private val notchWidth = 62f

    /**
     * Example at density 2 and width 400 px: notchW is 124 px and notchH is 32 px, so the bump
     * spans x 76 to 324 and rises from y 124 to 0. The straight top segments run rightward only
     * while the width is at least 2 × (notchW + notchH).
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val notchW = with(density) { notchWidth.dp.toPx() }
        val notchH = with(density) { radius.dp.toPx() }

        val path = Path()

        path.reset()

        // ノッチの左側の下にかぶってる左上の角丸だけ描画したパスを作る
        path.arcTo(
            rect = Rect(
                0f,
                notchW,
                notchH * 2,
                notchW + notchH * 2,
            ),
            startAngleDegrees = 180.0f,
            sweepAngleDegrees = 90.0f,
            forceMoveTo = false,
        )

        // ノッチの左端まで右に進む
        path.lineTo(size.width / 2 - notchW, notchW)

        // ノッチの上半分を左端から右端へ描く
        path.arcTo(
            rect = Rect(
                size.width / 2 - notchW,
                0f,
                size.width / 2 + notchW,
                2 * notchW,
            ),
            startAngleDegrees = 180.0f,
            sweepAngleDegrees = 180.0f,
            forceMoveTo = false,
        )

        // ノッチの最右端から右上に進む
        path.lineTo(size.width - notchH, notchW)

        // ノッチ右側の上にかぶってる右上の角丸だけ描画したパスを作る
        path.arcTo(
            rect = Rect(
                size.width - notchH * 2,
                notchW,
                size.width,
                notchW + notchH * 2,
            ),
            startAngleDegrees = 270.0f,
            sweepAngleDegrees = 90.0f,
            forceMoveTo = false,
        )

        path.lineTo(size.width, size.height)

        path.lineTo(0.0f, size.height)

        // 左上の始点に戻る
        path.lineTo(0.0f, notchH + notchW)

        path.close()

        return Outline.Generic(path)
    }
}
