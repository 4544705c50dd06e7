package app.calendar5

import kotlinx.coroutines.CoroutineScope

/**
 * SyncCoordinator.writeSetting: tells the backend the app's current language. Every settings PUT
 * carries it (Accept-Language), so this sends the calendar settings with no flag changed; on
 * success observers are signalled as after any other change.
 */
internal class LanguageSyncCoroutine(
    private val coordinator: SyncCoordinator,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        coordinator.updateFlags()
    }
}
