/*
 * Runs the given composable content unchanged; it can only be called inside an
 * AnimatedVisibilityScope.
 */
package app.contentdetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

@Composable
internal fun AnimatedVisibilityScope.AnimatedVisibilityContent(
        content: @Composable () -> Unit,
    ) {
        content()
    }
