package app.contentdetail

import app.calendar10.ShareState
import app.format.AppHelpers
import kotlinx.coroutines.flow.update

/**
 * Does nothing when movieId or its content is null. Success stores the share text, an error is
 * recorded, and any other result is ignored.
 */
suspend fun ShareButtonHandler(
    movieId: ContentUiModel?,
    viewModel: ContentDetailViewModel
) {
    val sectionModel = movieId ?: return
    val playableSectionModel = sectionModel.getContent() ?: return
    // accessSessionId is passed as null when no session is found.
    val findFirst = AppHelpers.findFirst(viewModel.accessSessionFlow)
    when (val checkAgeGate = viewModel.resourceProvider.checkAgeGate(playableSectionModel, contentEvent = "ShareButton", accessSessionId = findFirst?.accessSessionId)) {
        is ShareState.ShareSuccess -> {
            viewModel.uiState.update { current -> current.copy(shareText = checkAgeGate.shareText) }
        }
        is ShareState.ShareError -> {
            viewModel.errorState.addError((checkAgeGate as ShareState.ShareError).errorState)
        }
        else -> {}
    }
}
