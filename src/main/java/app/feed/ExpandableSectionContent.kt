/*
 * Renders a flat, transparent, zero-padding Button whose click is routed through the
 * click-feedback object read from the composition. The button's face is drawn by
 * PrimaryButtonContent with the given label.
 */
package app.feed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.feedback.LocalClickFeedback

@Composable
/**
 * Compose 中使用的 ExpandableSectionContent UI 组件。
 *
 * @param modifier 应用到组件上的 Modifier。
 * @param onClick 点击事件回调。
 * @param label label 参数。
 */
fun ExpandableSectionContent(
    modifier: Modifier,
    onClick: () -> Unit,
    label: String): Unit {
    val feedback = LocalClickFeedback.current
    // Zero content padding and the transparent container color leave the button's look entirely to
    // PrimaryButtonContent.
    val contentPadding = PaddingValues(0.dp)
    val buttonModifier = modifier.buttonEffect()
    val colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
    // 点击时交给点击反馈处理后再回调
    val onButtonClick: () -> Unit = remember(feedback, onClick) {
        { feedback.perform(onClick) }
    }
    // The onClick lambda passed here is remembered with feedback and onClick as keys. It is
    // rebuilt when either one changes, so the Button never keeps a stale callback.
    Button(
        onClick = onButtonClick,
        modifier = buttonModifier,
        shape = RectangleShape,
        colors = colors,
        contentPadding = contentPadding
    ) {
        PrimaryButtonContent(label)
    }
}
