/*
 * Wraps a bound member reference as a no-argument action, where the stored kind picks what invoke
 * does to the receiver. Kind 0 raises a forward request on a web view state, and kinds 1 and 2
 * start a coroutine in the view model scope of a settings or calendar view model. Kinds 3 and 4
 * refresh or clear the error of a schedule view model, and any other kind clears the pending
 * movie-start flag on a content detail view model. The receiver is cast to the type its kind
 * expects, so a mismatched pair fails with a ClassCastException only when invoked, not at
 * construction.
 */
package ui.contentdetail

import androidx.lifecycle.viewModelScope
import app.calendar7.CalendarViewModel
import app.calendar7.RefreshEventsContinuation
import contentdetail.ContentDetailViewModel
import app.contentdetail.ContentUiModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.calendar.events.ScheduleViewModel
import app.settings.ui.DetailLoadCoroutine
import app.settings.ui.SettingsViewModel
import app.webview2.WebViewState

// Bound function reference shared by several screens; `kind` selects the referenced member.
class DetailPageActionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    /**
     * Binds a content detail view model with kind 5, which invoke handles in its fallback branch.
     */
    constructor(viewModel: ContentDetailViewModel) : this(
        0,
        viewModel,
        ContentDetailViewModel::class.java,
        "consumeNeedStartMovieByTransitionFromSlateRatingScreen",
        "consumeNeedStartMovieByTransitionFromSlateRatingScreen()V",
        0,
        5,
    )

    override fun invoke() {
        when (kind) {
            // Only sets the flag; nothing in this branch moves the page itself, whatever member
            // name the reference was built with.
            0 -> {
                (receiver as WebViewState).isForwardRequested.value = true
            }
            1 -> {
                val viewModel = receiver as SettingsViewModel
                // The coroutine runs in the view model's own scope, so it is cancelled when that
                // view model is cleared.
                viewModel.viewModelScope.launch(block = DetailLoadCoroutine(viewModel, null))
            }
            2 -> {
                val viewModel = receiver as CalendarViewModel
                viewModel.viewModelScope.launch(block = RefreshEventsContinuation(viewModel, null))
            }
            3 -> (receiver as ScheduleViewModel).refresh()
            4 -> ScheduleViewModel.clearError(receiver as ScheduleViewModel)
            else -> {
                val viewModel = receiver as ContentDetailViewModel
                // MutableStateFlow.update may run this lambda more than once when writes race, so
                // it only derives a new value from current.
                viewModel.uiState.update { current ->
                    current.copy(
                        uiModel = when (val uiModel = current.uiModel) {
                            is ContentUiModel.PlayableContentUiModel.StreamingScreenUiModel -> uiModel.copy(needStartMovieByTransitionFromSlateRatingScreen = false)
                            is ContentUiModel.PlayableContentUiModel.VodScreenUiModel -> uiModel.copy(needStartMovieByTransitionFromSlateRatingScreen = false)
                            else -> {
                                // Reached when the model is neither a streaming nor a VOD screen
                                // model.
                                val logger = yc.a_2.a
                                logger.m("ContentDetailPageUiStateReducer")
                                logger.j(
                                    "consumeNeedStartMovieByTransitionFromSlateRatingScreen: current UiModel is not VodScreenUiModel or StreamingScreenUiModel: $current"
                                )
                                // Leaves the state untouched
                                return@update current
                            }
                        },
                    )
                }
            }
        }
    }
}
