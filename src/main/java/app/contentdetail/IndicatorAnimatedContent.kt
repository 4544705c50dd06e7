/*
 * Renders the passed composable unchanged inside an AnimatedVisibilityScope and adds no layout or
 * animation of its own.
 */
package app.contentdetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

@Composable
fun AnimatedVisibilityScope.IndicatorAnimatedContent(contentWithHint: @Composable () -> Unit) {
    contentWithHint()
}
