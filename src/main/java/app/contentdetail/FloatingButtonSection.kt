/*
 * Renders ContentDetailHeader from the section state. Its back press is wired to a
 * ContentDetailCloseAction, so closing restores orientation when it has changed and then calls
 * onClose.
 */
package app.contentdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.detailstate.ContentDetailUiState
import app.detailstate.isContentActive

/**
 * The floating button section shown on the still image overlay.
 */
@Composable
fun FloatingButtonSection(
    floatingButtonSectionModifier: Modifier,
    sectionState: ContentDetailUiState,
    visibilityState: MutableState<Boolean>,
    playerController: StateSetter,
    onOrientationRequest: (Int, Boolean) -> Unit,
    onClose: () -> Unit,
    onToggle: (Boolean) -> Unit,
    onAction: () -> Unit,
) {
    // The header's visibility flag comes from the content's isNews value, not from
    // visibilityState.
    val isVisible = sectionState.content.isNews
    // isContentActive sets isShown independently of isVisible.
    val hasPlayer = isContentActive(sectionState)
    // Keep the same close action reference across recompositions
    val closeAction = remember(visibilityState, playerController, onOrientationRequest, onClose) {
        // onClose is the constructor's first argument. A new action is built only when one of the
        // four remember keys changes.
        ContentDetailCloseAction(onClose, visibilityState, playerController, onOrientationRequest)
    }
    // onToggle and onAction pass straight through; only back press is wrapped.
    ContentDetailHeader(isVisible, onBackPress = closeAction, onToggleOverlay = onToggle, onAction = onAction,
        modifier = floatingButtonSectionModifier, isShown = hasPlayer)
}
