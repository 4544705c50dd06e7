/*
 * Draws a full-width placeholder block filled with a horizontal gradient of the scrim, selected
 * and divider colors; only the scope's isFullScreenLayout flag affects it.
 */
package app.contentdetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedVisibilityScope.SkeletonAnimatedContent(scope: ContentDetailSectionScope) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(if (scope.isFullScreenLayout) 150.dp else 200.dp)
            .background(
                Brush.horizontalGradient(
                    listOf(
                        ScrimColor,
                        SelectedColor,
                        DividerColor,
                    ),
                ),
            ),
    )
}
