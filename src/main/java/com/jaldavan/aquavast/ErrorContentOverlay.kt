package com.jaldavan.aquavast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.components.BrandLogo
import components.ErrorScreen
import app.errors.ErrorStateManager

internal class ErrorContentOverlay(
    private val stateHolder: MutableState<ErrorStateManager.State>,
    private val activity: MainActivity
) {
    @Composable
    operator fun invoke() {
        // The logo is always drawn; the error screen is layered after it.
        BrandLogo()
        if (stateHolder.value.errors.isNotEmpty()) {
            // Only the first error is shown; the rest wait until it is removed.
            val errorState = stateHolder.value.errors.first()

            ErrorScreen(
                errorState,
                activity.viewModel.uiState,
                null
            )
        }
    }
}
