/*
 * Composable overlay that always draws the brand logo. When the error state holds any errors, it
 * shows an error screen for the first one only, using the view model's error state holder and the
 * system time zone.
 */
package com.jaldavan.aquavast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.components.BrandLogo
import app.ui.components.ErrorScreens.ErrorScreen
import java.time.ZoneId
import app.errors.ErrorStateManager

internal class ErrorContentOverlay(
    private val stateHolder: State<ErrorStateManager.State>,
    private val activity: MainActivity
) {
    @Composable
    operator fun invoke() {
        BrandLogo()
        // Reading stateHolder.value during composition makes this recompose when the list changes.
        // Later errors show only once earlier entries leave the list.
        if (stateHolder.value.errors.isNotEmpty()) {
            val errorState = stateHolder.value.errors.first()

            ErrorScreen(
                errorState,
                activity.viewModel.errorStateHolder,
                ZoneId.systemDefault()
            )
        }
    }
}
