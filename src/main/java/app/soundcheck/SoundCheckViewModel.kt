package app.soundcheck

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar5.ForecastRepository
import app.errors.ErrorHandler
import app.errors.ErrorStateManager
import app.errors.ErrorStateManagerFactory
import app.tables.SoundRecorderController
import app.tables.SoundStateHolder
import app.zenlerio.activateSpot
import java.net.URI
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The sound check-in at a spot (route sound_check_in?spot_id=): listens through the microphone
 * (the shared sound capture) for the spot's audio code and checks in with the code it hears. With
 * no usable code within [TIMEOUT_MILLIS] the screen offers a retry; an INVALID_CODE answer keeps
 * listening (see activateSpot).
 */
class SoundCheckViewModel(
    private val soundStateHolder: SoundStateHolder,
    private val soundRecorder: SoundRecorderController,
    internal val spotRepository: ForecastRepository,
    savedStateHandle: SavedStateHandle,
    errorStateHolderFactory: ErrorStateManagerFactory,
) : ViewModel() {

    data class UiState(
        val isTimeout: Boolean = false,
        /** The spot's real-event page, set once the check-in succeeded. */
        val realEventUri: URI? = null,
    )

    internal val spotId: String = requireNotNull(savedStateHandle["spot_id"])

    internal val uiStateFlow = MutableStateFlow(UiState())
    val uiState = uiStateFlow.asStateFlow()

    val errorState: ErrorStateManager = errorStateHolderFactory.create(ErrorHandler.DefaultErrorHandler())

    /** True while a heard code is being checked in; codes heard meanwhile are dropped. */
    internal var cancelled = false

    internal var timeoutJob: Job? = null

    init {
        viewModelScope.launch {
            soundStateHolder.events.collect { state ->
                when (state) {
                    is SoundStateHolder.SoundState.ResourceReceived ->
                        if (!cancelled && !uiStateFlow.value.isTimeout && uiStateFlow.value.realEventUri == null) {
                            activateSpot(state.resourceId)
                        }

                    is SoundStateHolder.SoundState.Error ->
                        Timber.tag("SoundCheckInViewModel").w("SoundUDEvent Error: ${state.error}")
                }
            }
        }
        startListening()
    }

    private fun startListening() {
        try {
            soundRecorder.start()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            viewModelScope.launch {
                errorState.reportErrorMessage("activateSpotBySound", e, ::retry, ::activateSpotDismiss)
            }
            return
        }
        startTimeout()
    }

    internal fun startTimeout() {
        timeoutJob?.cancel()
        timeoutJob = viewModelScope.launch {
            delay(TIMEOUT_MILLIS)
            uiStateFlow.update { it.copy(isTimeout = true) }
        }
    }

    /** Listens again after a timeout. */
    fun retry() {
        uiStateFlow.update { it.copy(isTimeout = false) }
        startListening()
    }

    internal fun activateSpotRetry(code: String) {
        viewModelScope.launch { activateSpot(code) }
    }

    internal fun activateSpotDismiss() {
        startTimeout()
    }

    override fun onCleared() {
        soundRecorder.stop()
        super.onCleared()
    }

    companion object {
        const val TIMEOUT_MILLIS = 30_000L
    }
}
