/*
 * Measures an icon child and an optional descriptors child, placing them side by side. The icon's
 * measured height drives the whole ribbon: the spacing is scaled from it, and the descriptors are
 * forced to the icon height minus spacing above and below. Children are found by the layout ids
 * "icon" and "descriptors", which IconWithDescriptors assigns.
 */
package app.content.playback

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import kotlin.math.max
import kotlin.math.roundToInt

class IconWithDescriptorsLayout(
    val iconSize: Int,
    val spacingFactor: Int
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A child with id "icon" is required; first throws if none exists. The icon gets the full
        // incoming constraints.
        val iconPlaceable = measurables
            .first { it.layoutId == "icon" }.measure(constraints)
        val descriptors = measurables.firstOrNull { it.layoutId == "descriptors" }

        // Without descriptors the layout is exactly the icon's size.
        if (descriptors == null) {
            return layout(iconPlaceable.width, iconPlaceable.height) {
                iconPlaceable.placeRelative(0, 0)
            }
        }

        // The spacing is given relative to iconSize; scale it to the measured icon height.
        val actualSpacing = (spacingFactor * (iconPlaceable.height.toFloat() / iconSize)).roundToInt()
        // Example: with iconSize 100, spacingFactor 10 and an icon measured 70 px high,
        // actualSpacing is round(10 × 0.7) = 7, so descriptorsHeight is 70 − 14 = 56.
        val descriptorsHeight = iconPlaceable.height - actualSpacing * 2

        // Width left after the icon and one gap, clamped at zero so the constraints stay valid
        // when the icon alone fills the width.
        val minWidthForDescriptors = max(
            0,
            constraints.minWidth - iconPlaceable.width - actualSpacing
        )
        val maxWidthForDescriptors = max(
            0,
            constraints.maxWidth - iconPlaceable.width - actualSpacing
        )

        // Height is fixed exactly, so the descriptors box is vertically inset by actualSpacing at
        // top and bottom.
        val constraintsForDescriptors = Constraints(
            minWidth = minWidthForDescriptors,
            maxWidth = maxWidthForDescriptors,
            minHeight = descriptorsHeight,
            maxHeight = descriptorsHeight
        )
        val descriptorsPlaceable = descriptors.measure(constraintsForDescriptors)

        val totalWidth = iconPlaceable.width + actualSpacing + descriptorsPlaceable.width
        val totalHeight = iconPlaceable.height  // Высота ribbon определяется иконкой

        return layout(totalWidth, totalHeight) {
            iconPlaceable.placeRelative(0, 0)
            // The y offset of actualSpacing centres the fixed-height descriptors between equal top
            // and bottom gaps.
            descriptorsPlaceable.placeRelative(iconPlaceable.width + actualSpacing, actualSpacing)
        }
    }
}
