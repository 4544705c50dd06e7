/*
 * Renders the still-image footer section inside an animated-visibility slot. The held footer
 * model, the four action callbacks and the text-sizing state are forwarded unchanged into
 * StillImageSection. Build it once with its dependencies, then invoke it as a composable.
 */
package app.contentdetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.AutoSizeTextState

class AnimatedSectionContent(
    private val state: StillImagePlayerScaffoldUiModel,
    private val onCancel: () -> Unit,
    private val onRetry: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onContinue: () -> Unit,
    private val theme: AutoSizeTextState
) {

    @Composable
    operator fun invoke(visibilityScope: AnimatedVisibilityScope) {
        // Fills the width and takes the footer model's fixed FooterHeight, so the slot's height
        // does not depend on what the footer shows.
        StillImageSection(
            footerUiModel = state.footerUiModel,
            onCancel = onCancel,
            onRetry = onRetry,
            onDismiss = onDismiss,
            onContinue = onContinue,
            theme = theme,
            modifier = Modifier
                .fillMaxWidth()
                .height(StillImageFooterUiModel.FooterHeight)
        )
    }
}
