/*
 * Converts a screen width in dp into pixel and dp sizes for a layout drawn on a 750-unit design
 * grid. Every size is a fixed count of design units times unitScale, computed once at
 * construction, so a new instance is needed whenever width or density changes. getOffset picks a
 * shift of monthImageOffset pixels from the axis and the ordinal of a MeasureConstraints value.
 * Equality and hashing use only the two constructor values, because every other field is derived
 * from them.
 */
package app.home.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import app.cydato.MeasureConstraints
import kotlin.math.roundToInt

class DorveRenSize(
    private val displayWidthDp: Dp,
    private val density: Density,
) {

    /**
     * The icon is 18 units on X and 13 on Y; for example, a 375dp width at density 2 rounds to
     * 750px, so unitScale is 1 and X gives 18px, which is 9dp.
     */
    fun getIconSize(axis: Axis): Dp {
        return when (axis) {
            Axis.X -> with(density) { (18 * unitScale).toDp() }
            Axis.Y -> with(density) { (13 * unitScale).toDp() }
        }
    }

    /**
     * On X, ordinals 3 and 4 shift down; on Y, ordinals 1 and 3 shift left and 2 and 4 shift
     * right; every other case has no shift. With unitScale 1, ordinal 1 on Y gives IntOffset(-12,
     * 0), so reordering MeasureConstraints changes the result.
     */
    fun getOffset(axis: Axis, position: MeasureConstraints): IntOffset {
        val monthImagePadding = monthImageOffset

        // Positions are matched by their order in MeasureConstraints
        return when (axis) {
            Axis.X -> when (position.ordinal) {
                3, 4 -> IntOffset(0, monthImagePadding)

                else -> IntOffset.Zero
            }

            Axis.Y -> when (position.ordinal) {
                1, 3 -> IntOffset(-monthImagePadding, 0)

                2, 4 -> IntOffset(monthImagePadding, 0)

                else -> IntOffset.Zero
            }
        }
    }


    // Pixels per design unit; the design is 750 units wide
    val unitScale: Float = with(density) { displayWidthDp.roundToPx() } / 750f
    val scaledUnit: Float = 1000 * unitScale
    val scaledDensityValue: Dp = with(density) { scaledUnit.toDp() }
    val maxWidth = 742 * unitScale
    val maxWidthPx = with(density) { maxWidth.toDp() }

    val monthImageSize = (258 * unitScale).roundToInt()
    val padding = with(density) {
        val sides = (34 * unitScale).toDp()
        PaddingValues(start = sides, top = (152 * unitScale).toDp(), end = sides, bottom = sides)
    }
    val textTopMargin = 61 * unitScale
    val textSize = with(density) { textTopMargin.toDp() }
    val textPadding = with(density) { (12 * unitScale).toDp() }
    val monthImageOffset = (12 * unitScale).roundToInt()

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is DorveRenSize) return false

        return displayWidthDp == other.displayWidthDp && density == other.density
    }

    override fun hashCode(): Int {
        var result = displayWidthDp.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String {
        return "DorveRenSize(displayWidthDp=$displayWidthDp, density=$density)"
    }
}
