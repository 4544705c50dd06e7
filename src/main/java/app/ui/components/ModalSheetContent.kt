/*
 * Lays out sheet content in a column centred at the top of a full-width box. The column is capped
 * at maxHeight, clipped to the given rounded shape and filled with backgroundColor.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding

@Composable
internal fun ModalSheetContent(
    maxHeight: Dp,
    shape: RoundedCornerShape,
    backgroundColor: Color,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth(1f),
        contentAlignment = Alignment.TopCenter,
    ) {
        Column(
            modifier = Modifier
                .heightIn(max = maxHeight)
                .clip(shape)
                .background(backgroundColor)
                .windowInsetsPadding(WindowInsets.navigationBars),
        ) {
            content()
        }
    }
}
