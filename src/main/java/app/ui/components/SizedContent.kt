/*
 * Sizes a rounded, themed modal box from the available width and a caller-given height budget, and
 * centres the caller's content inside it. The content lambda receives a SizedContentScope built
 * from innerPadding converted to dp.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme2.AppStyleProvider
import app.ui2.WindowSizing

@Composable
fun SizedContent(
    verticalOffset: Float,
    innerPadding: Float,
    content: @Composable (SizedContentScope) -> Unit
) {
    BoxWithConstraints {
        val maxScreenWidth = minOf(maxWidth, WindowSizing.windowWidthDp())
        val outerPadding = 32.dp * 2
        val maxContentWidth = 560.dp
        // The width is the smaller of the constraint width and the window width, minus 64 dp, then
        // capped at 560 dp. For example, 400 dp gives 336 dp and 800 dp gives 560 dp.
        val contentWidth = minOf(maxScreenWidth - outerPadding, maxContentWidth)

        val style= AppStyleProvider .styleLocal.current
        // The height is capped at verticalOffset minus 40 dp, so a verticalOffset of 600 allows at
        // most 560 dp.
        Box(
            modifier = Modifier
                .width(contentWidth)
                .heightIn(max = verticalOffset.dp - 20.dp * 2)
                .clip(RoundedCornerShape(16.dp))
                .background(style.modalContainerColor),
            contentAlignment = Alignment.Center
        ) {
            content(SizedContentScope(innerPadding.dp))
        }
    }
}
