/*
 * Renders a dialog button by passing the caller's colours, enabled flag and click callback to
 * AppRawButton, with fixed padding, a 32dp minimum height and one Text label styled by textStyle.
 */
package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

@Composable
fun DialogButton(
    onClick: () -> Unit,
    text: String,
    backgroundColor: Color,
    contentColor: Color,
    disabledContentColor: Color,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = TextStyle.Default,
) {
    val padding = PaddingValues(horizontal = 24.dp, vertical = 6.dp)

    AppRawButton(
        onClick = onClick,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        contentPadding = padding,
        modifier = modifier.defaultMinSize(minHeight = 32.dp),
        enabled = enabled,
        disabledContentColor = disabledContentColor,
    ) {
        Text(text, style = textStyle)
    }
}
