/*
 * Calls the wrapped composable with 4 dp of end padding; the AnimatedVisibilityScope receiver is
 * required but not used.
 */
package app.contentdetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class PaddedAnimatedContent(private val content: @Composable (Modifier) -> Unit) {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() = content(Modifier.padding(end = 4.dp))
}
