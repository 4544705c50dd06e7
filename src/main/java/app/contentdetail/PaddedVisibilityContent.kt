/*
 * Shows placeholder content offset by the given start and top padding in dp, plus 12 dp on every
 * side. For example, 8 and 4 give 20 dp at the start and 16 dp at the top.
 */
package app.contentdetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedVisibilityScope.PaddedVisibilityContent(horizontalPadding: Float, verticalPadding: Float) {
    PlaceholderContent(
        modifier = Modifier
            .padding(
                start = horizontalPadding.dp,
                top = verticalPadding.dp,
            ).padding(all = 12.dp),
    )
}
