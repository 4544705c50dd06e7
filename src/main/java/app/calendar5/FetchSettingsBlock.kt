package app.calendar5

import kotlinx.coroutines.CoroutineScope

/**
 * SyncCoordinator.performAction: brings the calendar settings up to date. The settings API has no
 * endpoint that reads them back, so the values held locally stay; the block starts the sync
 * worker and signals observers to re-read what they hold (SyncCoordinator.fetchData).
 */
internal class FetchSettingsBlock(
    private val coordinator: SyncCoordinator,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        coordinator.fetchData()
        return Unit
    }
}
