/*
 * Exposes license UI state that starts as a default LicenseUiState and builds an error holder with
 * the default handler. On creation it launches loadLicenses.
 */
package com.jaldavan.aquavast.feature.settings.license

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import errorstate.ErrorStateHandler
import errorstate.ErrorStateHolderFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import license.LicenseUiState
import license.loadLicenses
import repository.LicenseRepository

internal class LicenseViewModel(
    val licenseRepository: LicenseRepository,
    errorStateHolderFactory: ErrorStateHolderFactory,
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(LicenseUiState())

    val uiState = mutableUiState.asStateFlow()

    val errorStateHolder = errorStateHolderFactory.create(ErrorStateHandler.Default())

    init {
        // Runs in viewModelScope, so the load is cancelled if the view model is cleared first.
        viewModelScope.launch {
            loadLicenses()
        }
    }
}
