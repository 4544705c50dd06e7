package app.di

import app.util.firstValue
import kotlinx.coroutines.CancellationException

class UserSessionStarter(
    private val isLoggedIn: Boolean,
    private val deps: ServiceDependencies
) {
    suspend fun start() {
        if (!isLoggedIn) return
        try {
            deps.workerAccessor.enqueueWork()
            deps.workerAccessor.enqueuePeriodicWork(30L)
            val baasUser = deps.npfRepository.getCurrentBaasUser().firstValue()
            // Without a user id, registration is skipped quietly.
            val userId = baasUser.userId ?: return
            deps.store.runRegisterBlock(userId)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            yc.a_2.a.d(t)
        }
    }
}
