package app.di

import kotlinx.coroutines.flow.first
import timber.log.Timber
import kotlinx.coroutines.CancellationException

/**
 * When logged in, schedules one-off and 30L periodic work, then syncs the push token for the
 * current BaaS user id.
 */
class UserSessionStarter(
    private val isLoggedIn: Boolean,
    private val deps: ServiceDependencies
) {
    suspend fun start() {
        if (!isLoggedIn) return
        try {
            deps.workerAccessor.enqueueWork()
            deps.workerAccessor.enqueuePeriodicWork(30L)
            val baasUser = deps.npfRepository.getCurrentBaasUser().first()
            val userId = baasUser.userId ?: return
            deps.store.syncPushToken(userId)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Timber.d(t)
        }
    }
}
