/*
 * Starts the user session once the activity's UI state is Success, using the starter's started
 * flag as the guard, and launches the start in the starter's own scope instead of waiting for it.
 */
package com.jaldavan.aquavast

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

internal class ActivityCrashHandlerJob(
    private val stateHolder: MutableState<MainActivityUiState>,
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        (stateHolder.value as? MainActivityUiState.Success)?.let { state ->
            val viewModel = activity.viewModel
            // isNewUser is true exactly when the Success state carries no onboarding start route.
            val isNewUser = state.onboardingStartRoute == null
            val sessionStarter = viewModel.userSessionStarter
            val started = sessionStarter.started
            // Start the user session only once
            if (!started.get()) {
                // The flag is set before the launch, so a later invoke sees true and skips
                // starting again even while the first start is still running.
                started.set(true)
                sessionStarter.scope.launch {
                    sessionStarter.start(isNewUser)
                }
            }
        }
    }
}
