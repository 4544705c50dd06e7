/*
 * Composable content for an AnimatedVisibility slot that draws SpacerPlaceholder.Placeholder. Its
 * modifier is built by PaddingKt.j from the two stored values, with a further padding(12.dp) on
 * every side.
 */
package app.contentdetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.playback.SpacerPlaceholder

class PaddedContent(val horizontalPadding: Float, val verticalPadding: Float) :
    Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(animatedScope: AnimatedVisibilityScope, animatedContent: Composer, activePage: Int) {
        // The Composer arrives in the parameter named animatedContent and is forwarded as is; the
        // int named activePage is not used, and 0 is passed instead.
        SpacerPlaceholder.Placeholder(
            PaddingKt.j(Modifier, horizontalPadding, verticalPadding, 0.0f, 0.0f, 12).padding(12.dp),
            animatedContent,
            0
        )
    }
}
