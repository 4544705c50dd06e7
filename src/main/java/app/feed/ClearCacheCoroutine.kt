/*
 * Copies the cached notification setting's enabled flag into the feed UI state, then syncs items
 * unless loading is already reported. It runs as a suspend function that receives a coroutine
 * scope, which it never uses.
 */
package app.feed

import app.notification.DeviceNotificationSetting
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ClearCacheCoroutine(
    private val viewModel: AnimationViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val cacheRepository = viewModel.cacheRepository
        val setting = cacheRepository.getCache() as DeviceNotificationSetting
        val enabled = setting.isEnabled
        // Retries until compare-and-set succeeds, so a state change made by another writer between
        // the read and the write is not lost.
        do {
            val currentState = viewModel.uiStateFlow.value as AnimationViewModel.FeedUiState
        } while (!viewModel.uiStateFlow.compareAndSet(
                currentState,
                currentState.copy(isNotificationAllowed = enabled)
            )
        )

        // The sync runs only when the loading flow's first value is false.
        if (!cacheRepository.observeLoading().first()) {
            try {
                cacheRepository.syncItems(true)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Sync failures are ignored.
            }
        }
    }
}
