/*
 * Decorates a text field by wrapping the inner field in padded boxes with minimum widths and
 * overlaying a placeholder while the field is empty. Reading textState during composition lets the
 * placeholder appear and disappear as the text changes. The spacing parameter is used as a minimum
 * width in dp, not as a gap.
 */
package app.schedule2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppThemes
import app.theme2.LocalPageSpacing

class LabeledTextRow(
    private val spacing: Float,
    private val textState: TextFieldState,
    private val text: String?
) : TextFieldDecorator {
    @Composable
    override fun Decoration(innerTextField: @Composable () -> Unit) {
        // The outer padding comes before widthIn, so ValueMinWidth bounds the box including the
        // inner 16dp and 9dp padding but not the 30dp margins.
        Box(
            modifier = Modifier
                .padding(horizontal = 30.dp, vertical = 8.dp)
                .widthIn(min = ValueMinWidth)
                .padding(start = 16.dp, top = 10.dp, end = 9.dp, bottom = 10.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Box(
                modifier = Modifier.widthIn(min = spacing.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                innerTextField()
            }

            // Placeholder while the field is empty
            if (textState.text.isEmpty() && text != null) {
                val pageSpacing = LocalPageSpacing.current
                val colors = AppThemes.themeLocal.current

                Text(
                    text = text,
                    modifier = Modifier.widthIn(min = spacing.dp).wrapContentWidth(),
                    color = colors.calendarDetail.placeholder,
                    style = pageSpacing.tnum
                )
            }
        }
    }
}
