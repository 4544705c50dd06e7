/*
 * Wraps content in a top-start Box scaled uniformly by scaleState; reading the value inside the
 * graphicsLayer block lets scale changes update the layer without recomposition.
 */
package app.feed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

@Composable
fun AnimatedContentLambda(scaleState: State<Float>, content: @Composable ()->Unit) {
    Modifier.graphicsLayer {
        scaleX = scaleState.value
        scaleY = scaleState.value
    }.let {
        Box(it, Alignment.TopStart) {
            content()
        }
    }
}
