/*
 * Binds a composable that takes a size to a fixed size, so it can be called with no arguments.
 */
package app.ui3

import androidx.compose.runtime.Composable

class ContentLambda (
    val content: @Composable (size: Float) -> Unit,
    val size: Float
) {
    @Composable
    operator fun invoke() {
        content(size)
    }
}
