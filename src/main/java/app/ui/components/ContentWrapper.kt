/*
 * Calls a stored composable lambda as an argument-free composable function.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

class ContentWrapper(private val content: ComposableLambda) {

    @Composable
    operator fun invoke() {
        // Passes the current composer and zero change flags.
        content(currentComposer, 0)
    }
}
