/*
 * Composable that draws a Material 3 Text with the captured text, color, alignment and style. The
 * layout callback arrives as the invocation argument rather than a constructor field, so each
 * caller can supply its own per call.
 */
package app.feed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

class TextLambda(
    private val text: String,
    private val color: Color,
    private val textAlign: TextAlign,
    private val style: TextStyle
) : @Composable (Function1<TextLayoutResult, Unit>) -> Unit {
    @Composable
    override fun invoke(localOnTextLayout: (TextLayoutResult) -> Unit) {
        Text(
            text = text,
            color = color,
            textAlign = textAlign,
            style = style,
            onTextLayout = localOnTextLayout
        )
    }
}
