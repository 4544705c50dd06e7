/*
 * Updates the view model's access session through a lambda that reads the impression-session state
 * when it is invoked.
 */
package app.contentdetail

import androidx.compose.runtime.MutableState
import draravan.ContentImpressionSession

suspend fun FlowCollectCoroutine(
    viewModel: ContentDetailPageViewModel,
    movieSectionContinuation: MutableState<ContentImpressionSession>,
) {
    viewModel.updateAccessSession { movieSectionContinuation.value }
}
