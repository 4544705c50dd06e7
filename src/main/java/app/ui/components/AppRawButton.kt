package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The plain button under the app's dialog and tab buttons: [backgroundColor] and [contentColor]
 * while enabled; disabled, the background stays and the content takes [disabledContentColor]. A
 * [borderColor] other than transparent draws a 1dp outline.
 */
@Composable
fun AppRawButton(
    onClick: () -> Unit,
    backgroundColor: Color,
    contentColor: Color,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    disabledContentColor: Color = contentColor.copy(alpha = 0.6f),
    borderColor: Color = Color.Transparent,
    content: @Composable RowScope.() -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonColors(
            containerColor = backgroundColor,
            contentColor = contentColor,
            disabledContainerColor = backgroundColor,
            disabledContentColor = disabledContentColor,
        ),
        border = if (borderColor == Color.Transparent) null else BorderStroke(1.dp, borderColor),
        contentPadding = contentPadding,
        content = content,
    )
}
