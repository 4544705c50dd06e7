package app.calendar5

import kotlinx.coroutines.CoroutineScope

/**
 * SyncCoordinator.saveProfile: the personalisation profile. PersonalizeApi offers no endpoint to
 * send it to, so the locally held profile stays as it is and nothing is sent.
 */
internal class SyncPersonalizeBlock(
    private val coordinator: SyncCoordinator,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}
