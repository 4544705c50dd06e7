package com.jaldavan.aquavast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.calendar9.MainScreen
import app.theme2.PageHost

@Composable
internal fun MainActivityContent(activity: MainActivity) {
    // Survives recomposition, so the theme and routing follow every emission of uiStateFlow.
    val uiState = activity.viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val errorState = activity.viewModel.errorStateHolder.scope.collectAsStateWithLifecycle()

    // Reports the first full draw once the main content is ready.
    LaunchedEffect(uiState.value) {
        if (uiState.value is MainActivityUiState.Success) {
            activity.reportFullyDrawn()
        }
    }

    when (val state = uiState.value) {
        MainActivityUiState.Loading -> {
            // While loading there is no selected IP yet, so only the error overlay is shown, under
            // the default theme.
            PageHost { ErrorContentOverlay(errorState, activity)() }
        }

        is MainActivityUiState.Success -> {
            PageHost(ip = state.selectedIp) {
                val onboardingStartRoute = state.onboardingStartRoute
                // Keyed on the view model so MainScreen gets the same callback instance across
                // recompositions.
                val onScreenTransitionEvent = remember(activity.viewModel) {
                    activity.viewModel::sendScreenTransitionEvent
                }
                MainScreen(
                    latestNavResult = onboardingStartRoute,
                    sendScreenTransitionEvent = onScreenTransitionEvent,
                )
                // An error reported after the launch (e.g. one reported as the launch ended) is shown
                // over the main screen, as the loading screen shows it.
                if (errorState.value.errors.isNotEmpty()) ErrorContentOverlay(errorState, activity)()
            }
        }
    }
}
