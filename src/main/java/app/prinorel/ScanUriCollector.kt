/*
 * Runs once a check-in succeeds: it passes the event URL, as a string, to onUriFound and then
 * calls onFinished, and it throws if that URL is null.
 */
package app.prinorel

import kotlinx.coroutines.CoroutineScope

class ScanUriCollector(
    private val uiState: QrCodeCheckInViewModel.UiState,
    private val onUriFound: (String) -> Unit,
    private val onFinished: () -> Unit,
) {
    suspend fun CoroutineScope.collect() {
        if (uiState.isCheckInSuccess) {
            val realEventUri = requireNotNull(uiState.realEventUrl?.toString())
            onUriFound(realEventUri)
            onFinished()
        }
    }
}
