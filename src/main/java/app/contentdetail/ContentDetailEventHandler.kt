/*
 * Routes several unrelated callbacks through one function object, where the kind chosen at
 * construction decides how the receiver and argument are cast. Kind 0 sets the information-panel
 * dismissal flag in a ContentDetailPageViewModel's page UI state. Kind 1 launches leave handling
 * for an access session that matches the page's content. Any other kind applies a FavoriteIp
 * filter to a BrowsingHistoryViewModel, reloads it and sends an analytics event. A kind that does
 * not match its receiver or argument type fails with a ClassCastException.
 */
package app.contentdetail

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEventType
import app.feed2.BrowsingHistoryViewModel
import app.nintendo.model.FavoriteIp
import draravan.ContentAccessSession
import analytics.AnalyticsPayload
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

// One handler type for several callbacks; [kind] selects which receiver and action are used.
class ContentDetailEventHandler(private val kind: Int, private val receiver: Any) : (Any?) -> Unit {

    /**
     * Fixes kind 0, so this handler expects a Boolean argument and updates the information-panel
     * flag.
     */
    constructor(viewModel: ContentDetailPageViewModel) : this(0, viewModel)

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val shouldCloseOnError = arg as Boolean
                (receiver as ContentDetailPageViewModel).pageUiState.update { current ->
                    val newUiModel = when (val uiModel = current.uiModel) {
                        is ContentDetailPageUiModel.MovieSectionUiModel.Vod ->
                            uiModel.copy(isInformationPanelDismissed = shouldCloseOnError)
                        is ContentDetailPageUiModel.MovieSectionUiModel.EpisodeVod ->
                            uiModel.copy(isInformationPanelDismissed = shouldCloseOnError)
                        else -> {
                            Timber.tag("ContentDetailPageUiStateReducer")
                            Timber.e("dismissInformationPanel: current UiModel is not VodScreenUiModel: $current")
                            // Returning the unchanged state leaves the flow value as it was when
                            // the UI model is neither Vod nor EpisodeVod.
                            return@update current
                        }
                    }
                    current.copy(uiModel = newUiModel)
                }
            }
            1 -> {
                val leavingAccessSession = arg as ContentAccessSession?
                val viewModel = receiver as ContentDetailPageViewModel
                val contentId = viewModel.contentId
                // A null session has a null contentId, so it is only logged unless the view
                // model's contentId is also null.
                if (leavingAccessSession?.contentId != contentId) {
                    Timber.tag("ContentDetailPageViewModel")
                    Timber.d("ContentLeave ignored [contentId = $contentId, leavingAccessSession = $leavingAccessSession]")
                } else {
                    viewModel.viewModelScope.launch {
                        AccessSessionLeaveCoroutine(viewModel, leavingAccessSession)
                    }
                }
            }
            else -> {
                val filter = arg as FavoriteIp
                val viewModel = receiver as BrowsingHistoryViewModel
                viewModel.uiState.update { current -> current.copy(filter = filter) }
                viewModel.reload()
                viewModel.eventSink.send(
                    AnalyticsEventType.BROWSING_HISTORY_FILTER,
                    AnalyticsPayload.FilterChanged(filter),
                )
            }
        }
    }
}
