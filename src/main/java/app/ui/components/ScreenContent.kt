/*
 * Fills the available space with a box and runs the content with a receiver that adds centering
 * and horizontal scaffold padding to that box's scope.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Hosts [content] inside a [Box] that fills all available space.
 */
@Composable
fun ScreenContent(
    modifier: Modifier = Modifier,
    content: @Composable PaddingModifierProvider.() -> Unit
) {
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        // Remembered once, so the wrapper keeps the first box scope it saw.
        val scope = remember { ScreenCenterBoxScope(this) }
        scope.content()
    }
}
