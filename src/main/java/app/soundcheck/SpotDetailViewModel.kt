/*
 * Holds the detail screen state for one spot, which is read from saved state under "spot", along
 * with a flag for the microphone rationale dialog. On creation it collects the repository's
 * forecast list in viewModelScope. SpotSelectionCollector swaps in the matching spot by id, and
 * the two dialog methods turn the flag on and off.
 */
package app.soundcheck

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar5.ForecastRepository
import app.errors.ErrorHandler
import app.errors.ErrorStateManagerFactory
import app.spot.SoundCheckInput
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SpotDetailViewModel(
    private val spotRepository: ForecastRepository,
    savedStateHandle: SavedStateHandle,
    errorStateHolderFactory: ErrorStateManagerFactory,
) : ViewModel() {
    /**
     * requireNotNull throws if saved state has no "spot" entry, so this screen must be opened with
     * that argument.
     */
    internal val spot: SoundCheckInput = requireNotNull(savedStateHandle["spot"])


    internal val uiState = MutableStateFlow(
        UiState(
            spot = this.spot,
            shouldShowMicPermissionRationaleDialog = false,
        )
    )

    internal val state = uiState.asStateFlow()

    internal val errorStateHolder =
        errorStateHolderFactory.create(ErrorHandler.DefaultErrorHandler())

    init {
        viewModelScope.launch {
            // Update this spot on updates
            spotRepository.getForecasts().collect(SpotSelectionCollector(this@SpotDetailViewModel))
        }
    }

    /** The screen asks for the microphone permission's rationale dialog. */
    fun onShowMicPermissionRationaleDialog() {
        uiState.update { it.copy(shouldShowMicPermissionRationaleDialog = true) }
    }

    fun consumeMicPermissionRationaleDialog() {
        uiState.update { it.copy(shouldShowMicPermissionRationaleDialog = false) }
    }

    internal data class UiState(
        /** The current spot. */
        internal val spot: SoundCheckInput,

        val shouldShowMicPermissionRationaleDialog: Boolean,
    ) {
        /**
         * Computed in the constructor, so every copy() recomputes it from the new spot. A spot
         * whose extraInfo is empty gives false.
         */
        internal val hasDescription: Boolean = spot.extraInfo.isNotEmpty()
    }
}
