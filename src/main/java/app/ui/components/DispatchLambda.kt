/*
 * Runs a stored composable lambda in one of three ways, chosen when it composes: under a provided
 * text style, with a callback as its argument, or through HolderContent with a holder.
 */
package app.ui.components

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.text.TextStyle

// kind selects how arg is used: 0 = text style, 1 = callback, otherwise a holder.
class DispatchLambda(
    private val kind: Int,
    private val arg: Any?,
    private val content: ComposableLambda,
) {

    /**
     * This form always selects kind 1, so the callback becomes the lambda's first argument.
     */
    constructor(content: ComposableLambda, callback: Function1<*, *>) : this(1, callback, content)

    @Composable
    operator fun invoke() {
        when (kind) {
            // ContentWrapper lets the lambda run as a plain composable under the provided style.
            0 -> ProvideTextStyle(arg as TextStyle) { ContentWrapper(content)() }
            // If arg is not of the type its kind expects, this cast throws during composition.
            1 -> content(arg as Function1<*, *>, currentComposer, 0)
            else -> HolderContent(arg as m0.d_2, content)
        }
    }
}
