package app.soundcheck

import androidx.lifecycle.ViewModel
import app.calendar5.ForecastRepository
import app.errors.ErrorHandler
import app.errors.ErrorStateManagerFactory
import kotlinx.coroutines.flow.asStateFlow
import app.spot.SoundCheckInput
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The ViewModel class that handles updates to the UI state and actions from the [SpotListScreen].
 */
internal class SpotListViewModel(
    internal val spotRepository: ForecastRepository,
    errorStateHolderFactory: ErrorStateManagerFactory,
) : ViewModel() {
    /** UI state flow which can be updated. */
    internal val uiState = MutableStateFlow(UiState())

    /** Read-only flow of the UI state. */
    internal val state = uiState.asStateFlow()

    /**
     * Errors go through the default handler; the screen shows only the first collected error. The
     * initial state is loading with an empty list until the repository emits.
     */
    internal val errorStateHolder =
        errorStateHolderFactory.create(ErrorHandler.DefaultErrorHandler())

    /**
     * The current UI state for the spot list screen.
     */
    internal data class UiState(
        /** Whether the spots are still loading. */
        val isLoading: Boolean = true,
        /** The spots to display. */
        val spots: List<SoundCheckInput> = emptyList(),
    )
}
