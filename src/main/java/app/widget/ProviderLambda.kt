/*
 * Wraps a composable lambda so that invoking it first provides a context chosen by kind. Kind 0
 * applies WidgetTheme with the device font scale, and kind 1 provides a text style. Any other kind
 * passes a CapturedLambda of data as the lambda's first argument.
 */
package app.widget

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.text.TextStyle
import androidx.glance.LocalContext
import app.common.CapturedLambda
import app.theme.ThemeSettings
import app.widget.theme.WidgetTheme

class ProviderLambda(
    private val kind: Int,
    private val data: Any?,
    private val content: ComposableLambda
) {

    /**
     * Uses kind 2, so instances built this way always take the last branch.
     */
    constructor(content: ComposableLambda, ref: Any?) : this(2, ref, content)

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val fontScale = LocalContext.current.resources.configuration.fontScale

                WidgetTheme(data as ThemeSettings, fontScale) {
                    content.invoke(currentComposer, 0)
                }
            }

            1 -> {
                ProvideTextStyle(data as TextStyle) {
                    content.invoke(currentComposer, 0)
                }
            }

            else -> {
                content.invoke(CapturedLambda(1, data), currentComposer, 0)
            }
        }
    }
}
