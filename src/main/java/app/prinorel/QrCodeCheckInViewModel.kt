/*
 * Checks in at a spot by sending a scanned QR code, together with the spot id taken from saved
 * state, to the repository, and publishes the outcome through one UiState flow. The screen treats
 * needStartScan and isCheckInSuccess as one-shot flags and clears them through the consume
 * methods. Failures are passed to an ErrorStateManager whose retry action runs the same query
 * again, while an invalid code makes scanning start again instead. The error delegate gets a
 * CloseRequiredResetRef, and its reset sets needStartScan back to true on this instance.
 */
package app.prinorel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar5.ForecastRepository
import app.error2.ErrorState
import app.errors.ErrorStateManager
import app.errors.ErrorStateManagerFactory
import app.nintendo.model.StatusCodeException
import app.spot.SoundCheckInput
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URI
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.StateHolder
import timber.log.Timber

/**
 * ViewModel for the QR code check-in screen.
 */
@HiltViewModel()
class QrCodeCheckInViewModel @Inject() constructor(
    private val spotRepository: ForecastRepository,
    activityLifecycleManager: StateHolder<Boolean>,
    savedStateHandle: SavedStateHandle,
    errorStateHolderFactory: ErrorStateManagerFactory
) : ViewModel() {

    /**
     * Built in a property initializer that passes this ViewModel into the reset reference, so the
     * error delegate can act on this same instance.
     */
    val errorStateHolder: ErrorStateManager =
        errorStateHolderFactory.create(ErrorStateDelegate(CloseRequiredResetRef(this)))

    /**
     * Construction fails with IllegalArgumentException if the navigation arguments have no
     * SoundCheckInput under "spot".
     */
    private val spot = requireNotNull(savedStateHandle.get<SoundCheckInput>("spot"))

    /**
     * needStartScan defaults to true, so the scanner is asked to start on first display;
     * realEventUrl is only filled in together with isCheckInSuccess.
     */
    data class UiState(
        val needStartScan: Boolean = true,
        val isQuerying: Boolean = false,
        val isCheckInSuccess: Boolean = false,
        val realEventUrl: URI? = null
    )

    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    val lifecycleEvents = activityLifecycleManager.flow

    /** What the error handler calls to make scanning start again. */
    class CloseRequiredResetRef(private val viewModel: QrCodeCheckInViewModel) {
        fun reset() = viewModel.makeCloseRequiredOnError()
    }

    /** The scanner has started scanning as asked. */
    fun consumeStartScan() {
        _uiState.update { uiState -> uiState.copy(needStartScan = false) }
    }

    /** The screen has opened the event page of the check-in. */
    fun consumeCheckInSuccess() {
        _uiState.update { uiState -> uiState.copy(isCheckInSuccess = false) }
    }

    private fun makeCloseRequiredOnError() {
        _uiState.update { uiState ->
            uiState.copy(
                needStartScan = true
            )
        }
    }

    /**
     * The retry action calls activateSpotByQrCode with the same code, which launches a fresh
     * coroutine, and the dismiss action only closes the error.
     */
    private suspend fun handleError(e: Throwable, qrCodeData: String) {
        val queryError = ErrorState.ErrorMapper.mapToErrorStateOrDefault(
            e,
            "activateSpotByQrCode"
        )
        errorStateHolder.reportError(
            queryError,
            { activateSpotByQrCode(qrCodeData) },
            { errorStateHolder.dismiss() },
            e
        )
    }

    fun activateSpotByQrCode(qrCodeData: String) {
        viewModelScope.launch {
            // isQuerying is set before the network call, and each exit path clears it: the success
            // update, the cancellation branch and the failure branch.
            _uiState.update { uiState -> uiState.copy(isQuerying = true) }
            try {
                val forecastResult = spotRepository.fetchForecast(spot.id, qrCodeData)
                Timber.tag("QrCodeCheckInViewModel").d("activateSpotByQrCode Success: $qrCodeData")
                // A successful response without navigationUrl is turned into an exception, so it
                // reaches the generic catch below and is reported through handleError.
                val navigationUrl = forecastResult.navigationUrl
                    ?: throw IllegalStateException("navigationUrl is null.")
                _uiState.update { uiState ->
                    uiState.copy(
                        isQuerying = false, isCheckInSuccess = true,
                        realEventUrl = navigationUrl
                    )
                }
            } catch (ok: kotlinx.coroutines.CancellationException) {
                // This catch comes before the Throwable catch, so a cancellation, for example when
                // viewModelScope is cleared, only resets isQuerying; rethrowing lets the coroutine
                // end as cancelled.
                Timber.tag("QrCodeCheckInViewModel").d("activateSpotByQrCode Cancel: $qrCodeData")
                _uiState.update { uiState -> uiState.copy(isQuerying = false) }
                // Don't report cancellation as error
                throw ok
            } catch (e: Throwable) {
                Timber.tag("QrCodeCheckInViewModel").d("activateSpotByQrCode Failure: $qrCodeData")

                if (e is StatusCodeException) {
                    // A server errorCode of "INVALID_CODE" shows a reader failure whose action
                    // sets needStartScan to true instead of resending the same code; other status
                    // codes and other exceptions use the generic handling.
                    if (e.serverError?.errorCode == "INVALID_CODE") {
                        errorStateHolder.reportError(
                            ErrorState.QrCodeReaderFailure(),
                            { _uiState.update { uiState -> uiState.copy(needStartScan = true) } },
                            {},
                            e
                        )
                    } else {
                        handleError(e, qrCodeData)
                    }
                } else {
                    handleError(e, qrCodeData)
                }
                // handleError is a suspend call, so isQuerying is only cleared after the error has
                // been reported.
                _uiState.update { uiState -> uiState.copy(isQuerying = false) }
            }
        }
    }
}
