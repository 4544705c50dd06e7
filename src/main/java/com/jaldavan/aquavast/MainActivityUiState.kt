/*
 * Launch state for the main screen: Loading until the launch settles, then Success carrying the
 * selected IP and start route.
 */
package com.jaldavan.aquavast

import app.nav.result.KeyedNavResult
import app.nintendo.model.CharacterType

internal sealed interface MainActivityUiState {
    data object Loading : MainActivityUiState
    data class Success(
        val selectedIp: CharacterType,
        val randomSeed: Long = 0L,
        val onboardingStartRoute: KeyedNavResult?,
    ) : MainActivityUiState
}
