/*
 * Lays out a label and a value either side by side or stacked, choosing by whether their natural
 * widths fit the available width. Children are found by layoutId "label" and "value"; if either is
 * missing, first throws NoSuchElementException.
 */
package app.schedule2

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

internal object LabelValueMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val label = measurables.first { it.layoutId == "label" }
        val value = measurables.first { it.layoutId == "value" }

        val spacing = 14.dp.roundToPx()
        val labelInline = label.maxIntrinsicWidth(Constraints.Infinity)
        val valueInline = value.maxIntrinsicWidth(Constraints.Infinity)
        val inlineWidth = labelInline + spacing + valueInline
        // Example at density 2: label 100px, spacing 28px and value 150px give 278px, which fits a
        // maxWidth of 300px; at 270px the two stack.
        val fitsInline = inlineWidth <= constraints.maxWidth

        if (fitsInline) {
            val labelP = label.measure(constraints.copy(minHeight = 0))
            val valueP = value.measure(constraints.copy(minHeight = 0))
            // Row height is the taller child, raised to minHeight if needed; each child is then
            // centred vertically within it.
            val height = maxOf(labelP.height, valueP.height, constraints.minHeight)

            return layout(constraints.maxWidth, height) {
                labelP.place(0, (height - labelP.height) / 2)
                // The value sits flush with the right edge, so any spare width falls between label
                // and value.
                valueP.place(constraints.maxWidth - valueP.width, (height - valueP.height) / 2)
            }
        } else {
            // Label and value don't fit on one line: stack them, centred vertically
            val labelP = label.measure(constraints.copy(minHeight = 0))
            val valueP = value.measure(constraints.copy(minHeight = 0))
            val gap = 8.dp.roundToPx()
            val totalH = labelP.height + gap + valueP.height
            val height = maxOf(totalH, constraints.minHeight)
            // Example: heights 40 and 40 plus a 16px gap give 96; with minHeight 120 the stack
            // starts at 12.
            val offsetY = ((height - totalH) / 2.0).roundToInt()

            return layout(constraints.maxWidth, height) {
                labelP.place(0, offsetY)
                valueP.place(0, offsetY + labelP.height + gap)
            }
        }
    }
}
