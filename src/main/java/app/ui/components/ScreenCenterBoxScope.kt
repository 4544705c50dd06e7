package app.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalLayoutDirection

/**
 * [BoxScope] delegate whose [paddingModifier] centers content in the box while keeping
 * only the horizontal part of the scaffold's inner padding.
 */
class ScreenCenterBoxScope(
    private val boxScope: BoxScope,
) : PaddingModifierProvider,
    BoxScope by boxScope {

    /**
     * composed is needed to read LocalLayoutDirection and use remember inside a modifier.
     */
    override fun paddingModifier(scaffoldInnerPadding: PaddingValues): Modifier = Modifier.composed {
        // Start and end padding depend on the layout direction (LTR/RTL).
        val layoutDirection = LocalLayoutDirection.current
        // Top and bottom padding are dropped. The value is rebuilt only when the padding or the
        // direction changes.
        val horizontalPadding = remember(scaffoldInnerPadding, layoutDirection) {
            PaddingValues(
                start = scaffoldInnerPadding.calculateStartPadding(layoutDirection),
                end = scaffoldInnerPadding.calculateEndPadding(layoutDirection),
            )
        }
        // The content is centered in the parent Box first, then inset by the start and end
        // padding.
        align(Alignment.Center).padding(horizontalPadding)
    }

    /**
     * Alignment is controlled by the parent, so we simply forward the request.
     */
    override fun Modifier.align(alignment: Alignment): Modifier =
        with(boxScope) { align(alignment) }

    /**
     * Equality follows the wrapped boxScope, so two wrappers of the same Box compare equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is ScreenCenterBoxScope && boxScope == other.boxScope)

    /**
     * Uses only boxScope, matching equals.
     */
    override fun hashCode(): Int = boxScope.hashCode()

    override fun toString(): String = "ScreenCenterContentBoxScopeImpl(boxScope=$boxScope)"
}
