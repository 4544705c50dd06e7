package app.calendar5

import app.mapper2.checkSuccess
import environment.getLanguage
import kotlinx.coroutines.CoroutineScope

/**
 * SyncCoordinator.saveProfile (Home settings' "Reset activity history"): the activity history
 * that personalizes the feed is erased at the backend.
 */
internal class SyncPersonalizeBlock(
    private val coordinator: SyncCoordinator,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        coordinator.personalizeApi.deleteActivityHistory(coordinator.localeProvider.getLanguage()).checkSuccess()
}
