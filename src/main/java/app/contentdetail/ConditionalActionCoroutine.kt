/*
 * Suspending check that dismisses the page through markDismissed only when the current page UI
 * state says an error requires closing.
 */
package app.contentdetail

import androidx.compose.runtime.MutableState

suspend fun ConditionalActionCoroutine(
    pageUiState: MutableState<ContentDetailPageUiState>,
    viewModel: ContentDetailPageViewModel,
    playbackSessionViewModel: PlaybackSessionViewModel,
    onPlayToggled: () -> Unit,
) {
    if (pageUiState.value.closeRequiredOnError) {
        markDismissed(viewModel, playbackSessionViewModel, onPlayToggled)
    }
}
