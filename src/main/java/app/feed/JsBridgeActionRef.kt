/*
 * Bundles eight no-argument actions for different receivers into one function object selected by
 * caseIndex. Most cases either reset a flag in a view model's state flow or launch work in its
 * viewModelScope. Case 6 navigates a NavController instead. Each case casts receiver to the type
 * it needs, so pairing an index with the wrong receiver fails with ClassCastException.
 */
package app.feed

import androidx.lifecycle.viewModelScope
import contentdetail.ContentDetailViewModel
import app.soundcheck.SpotDetailViewModel
import app.alredex.help.AlreDexHelpViewModel
import app.prinorel.QrCodeCheckInViewModel
import app.feed2.BrowsingHistoryViewModel
import app.feed3.NewsFeedViewModel
import app.calendar9.navigateToNotificationTop
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class JsBridgeActionRef(
    private val caseIndex: Int,
    private val receiver: Any,
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
    0 -> {
                val impl = receiver as AnimationViewModel
                impl.viewModelScope.launch {
                    impl.PlayerEventCoroutine()
                }
            }
    1 -> {
                val impl = receiver as SpotDetailViewModel
                impl._state.update { it.copy(isLoading = false) }
            }
    2 -> {
                val impl = receiver as AlreDexHelpViewModel
                // Replaces the whole UiState with a new one, so every field other than
                // shouldFinish takes its constructor default instead of keeping its previous
                // value.
                impl._uiState.update { AlreDexHelpViewModel.UiState(shouldFinish = true) }
            }
    3 -> {
                val impl = receiver as QrCodeCheckInViewModel
                impl._uiState.update { currentState -> currentState.copy(isCompleting = false) }
            }
    4 -> {
                val impl = receiver as ContentDetailViewModel
                // Loading starts only when no job is stored. This code never clears contentJob, so
                // while it stays set, later calls start nothing.
                if (impl.contentJob == null) {
                    impl.contentJob = impl.viewModelScope.launch {
                        impl.ContentLoadCoroutine()
                    }
                }
            }
    5 -> {
                val impl = receiver as BrowsingHistoryViewModel
                // The error flag is cleared before fetchBrowsingHistory runs, so the retry begins
                // from a state without the public error.
                impl._mutableUiState.update { currentState ->
                    currentState.copy(
                        isPublicError = false,
                    )
                }
                impl.fetchBrowsingHistory()
            }
    6 -> (receiver as androidx.navigation.NavController).navigateToNotificationTop()
    else -> {
                val impl = receiver as NewsFeedViewModel
                // Same pattern as case 5: the device-time error is cleared first, then refresh
                // reloads the feed.
                impl._uiStateStore.update { currentState ->
                    currentState.copy(
                        isDeviceTimeError = false,
                    )
                }
                impl.refresh()
            }
}
    }
}
