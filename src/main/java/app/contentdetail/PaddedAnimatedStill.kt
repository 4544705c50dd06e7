/*
 * Like PaddedAnimatedContent, but pads both the end and the bottom by 4 dp; the animated scope
 * receiver goes unused.
 */
package app.contentdetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class PaddedAnimatedStill(private val content: @Composable (Modifier) -> Unit) {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() = content(Modifier.padding(end = 4.dp, bottom = 4.dp))
}
