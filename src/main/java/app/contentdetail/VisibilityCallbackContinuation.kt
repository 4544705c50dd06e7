/*
 * Chooses which Boolean a visibility callback receives, based on the visible state.
 */
package app.contentdetail

import androidx.compose.runtime.MutableState

class VisibilityCallbackContinuation {
    private fun updateVisibility(state: ContentUiModel.StillImageSectionUiModel, visibleState: MutableState<Boolean>, visibleFlag: MutableState<Boolean>, onVisibilityChanged: (Boolean) -> Unit) {
        // If isTrueState holds, the callback gets visibleElementsOnMaxSpace. Otherwise it gets the
        // negation of visibleFlag, so visibleFlag true sends false.
        if (ContentDetailScreenContent.isTrueState(visibilityHolder = visibleState)) {
            onVisibilityChanged.invoke(state.visibleElementsOnMaxSpace)
        } else {
            onVisibilityChanged.invoke(!visibleFlag.value)
        }
    }
}
