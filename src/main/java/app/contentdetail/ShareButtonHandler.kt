/*
 * Runs the share button's age-gate check for the given content and records the outcome. Share text
 * goes into the view model's UI state and an error is reported to its error state.
 */
package app.contentdetail

import app.calendar10.ShareState
import contentdetail.ContentDetailViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

suspend fun ShareButtonHandler(
    movieId: ContentUiModel?,
    viewModel: ContentDetailViewModel
) {
    // A null content model ends the handler without doing anything.
    val sectionModel = movieId ?: return
    val playableSectionModel = sectionModel.content
    // Suspends until the access session flow emits its first value. If that session or its id is
    // absent, null is passed as the session id.
    val findFirst = viewModel.accessSessionFlow.first()
    // Any result other than success or error leaves all state unchanged.
    when (val checkAgeGate = viewModel.ageGate.checkAgeGate(playableSectionModel, contentEvent = "ShareButton", accessSessionId = findFirst?.accessSessionId?.value)) {
        is ShareState.ShareSuccess -> {
            viewModel.uiStateFlow.update { current -> current.copy(shareText = checkAgeGate.shareText) }
        }
        is ShareState.ShareError -> {
            viewModel.errorState.reportError(checkAgeGate.errorState)
        }
        else -> {}
    }
}
