package app.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier

/**
 * [BoxScope] that can place content in the center of the screen.
 */
interface PaddingModifierProvider : BoxScope {
    /**
     * Returns a [Modifier] that centers the content and applies the horizontal part of [scaffoldInnerPadding].
     */
    fun paddingModifier(scaffoldInnerPadding: PaddingValues): Modifier
}
