/*
 * Saves the given code for the current spot and writes the returned navigation URL into the UI
 * state. On failure it either restarts the timeout or reports an error with retry and dismiss
 * actions. The cancelled flag stays raised during the call and is cleared afterwards in every
 * case.
 */
package app.zenlerio

import app.nintendo.model.StatusCodeException
import app.soundcheck.SoundCheckViewModel as SoundCheckInViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import timber.log.Timber

suspend fun SoundCheckInViewModel.activateSpot(code: String) {
    try {
        // runCatching also catches coroutine cancellation, so the failure handler rethrows it to
        // keep cancellation propagating.
        runCatching {
            cancelled = true
            timeoutJob?.cancel()
            // A response without a navigation URL is treated as a failure and goes to the generic
            // error branch.
            val navigationUrl = spotRepository.saveLocation(spotId, code).navigationUrl
                ?: throw IllegalStateException("Spot navigationUrl is null.")
            uiStateFlow.update { oldUiState ->
                oldUiState.copy(
                    realEventUri = navigationUrl,
                )
            }
        }.onFailure { throwable ->
            when (throwable) {
                is CancellationException -> throw throwable
                is StatusCodeException -> {
                    val logger = Timber.Forest
                    logger.tag("SoundCheckInViewModel")
                    logger.d("activateSpotByQrCode Failure: $code")
                    // An INVALID_CODE error code only restarts the timeout. Any other code, or a
                    // missing server error, shows a message whose retry runs again with the same
                    // code.
                    when (throwable.serverError?.errorCode) {
                        "INVALID_CODE" -> startTimeout()
                        else -> errorState.reportErrorMessage(
                            "activateSpotBySound",
                            throwable,
                            { activateSpotRetry(code) },
                            ::activateSpotDismiss
                        )
                    }
                }
                else -> {
                    val logger = Timber.Forest
                    logger.tag("SoundCheckInViewModel")
                    logger.d("activateSpotBySound Failure: $code")
                    errorState.reportErrorMessage(
                        "activateSpotBySound",
                        throwable,
                        { activateSpotRetry(code) },
                        ::activateSpotDismiss
                    )
                }
            }
        }
    } finally {
        cancelled = false
    }
}
