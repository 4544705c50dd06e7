/*
 * Wraps a composable so that, inside an animated visibility block, it fills the column's width,
 * takes its minimum intrinsic height and is centred horizontally.
 */
package app.contentdetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class HorizontalAlignedContent(

    private val columnScope: ColumnScope,

    private val content: @Composable (Modifier) -> Unit,

) {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() = with(columnScope) {
        // with(columnScope) gives access to ColumnScope.align, which exists only inside a column.
        content(Modifier.fillMaxWidth().height(IntrinsicSize.Min).align(Alignment.CenterHorizontally))
    }
}
