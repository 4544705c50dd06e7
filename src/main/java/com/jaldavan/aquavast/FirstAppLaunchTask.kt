package com.jaldavan.aquavast

import app.di.ServiceDependencies
import app.di.UserSessionStarter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Whether this launch begins with onboarding (MainActivityViewModel then picks the intro or the
 * unavailable screen; false leaves the start route empty, so MainScreen opens the main graph).
 *
 * A user whose signed-in account has no Nintendo Account linked yet is new and goes through
 * onboarding. For a returning user the user session starts, once per process, on the
 * application scope (UserSessionStarter: the background work and the push token).
 */
internal suspend fun requireFirstAppLaunchTask(dependencies: ServiceDependencies): Boolean {
    val isLoggedIn = dependencies.npfRepository.getCurrentBaasUser().first().nintendoAccount != null
    if (isLoggedIn && dependencies.started.compareAndSet(false, true)) {
        dependencies.applicationScope.launch {
            UserSessionStarter(isLoggedIn = true, deps = dependencies).start()
        }
    }
    return !isLoggedIn
}
