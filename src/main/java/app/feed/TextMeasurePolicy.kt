/*
 * A measure function for a SubcomposeLayout. It subcomposes one Text, measures it with the
 * minimums dropped, and reports a size no smaller than the incoming minimums. The text is placed
 * at the start corner. onTextLayout reaches the caller on each text layout.
 */
package app.feed

import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints

/** CloseBar.LabeledText's measure policy: the text, subcomposed and measured in the given constraints, at its own size. */
class TextMeasurePolicy(
    private val text: String,
    private val color: Color,
    private val textAlign: TextAlign,
    private val style: TextStyle,
    private val onTextLayout: (TextLayoutResult) -> Unit,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        // The slot key is always Unit, so every measure pass reuses the same subcomposition
        // instead of creating a new one.
        val placeables = scope.subcompose(Unit) {
            Text(text = text, color = color, textAlign = textAlign, style = style, onTextLayout = onTextLayout)
        }.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        // The layout is the widest child, raised to minWidth. With no children this falls back to
        // 0 and then to the minimum, so 60 px of text under minWidth 100 gives 100.
        val width = maxOf(placeables.maxOfOrNull { it.width } ?: 0, constraints.minWidth)
        val height = maxOf(placeables.maxOfOrNull { it.height } ?: 0, constraints.minHeight)
        // placeRelative at (0, 0) mirrors in right-to-left layouts, so any extra width from the
        // minimum stays on the end side.
        return scope.layout(width, height) { placeables.forEach { it.placeRelative(0, 0) } }
    }
}
