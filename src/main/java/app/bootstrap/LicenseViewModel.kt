/*
 * Holds the license screen state in a MutableStateFlow that is exposed read only, plus an error
 * state manager built with the default handler. Building the view model starts the load in
 * viewModelScope, and the loader writes _state directly.
 */
package app.bootstrap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar5.BackupStore
import app.errors.ErrorStateManager
import app.errors.ErrorStateManagerFactory
import app.errors.ErrorHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class LicenseViewModel(
    val licenseRepository: BackupStore,
    errorStateHolderFactory: ErrorStateManagerFactory,
) : ViewModel() {

    /**
     * Left public because LoadLicensesCoroutine replaces the state through it.
     */
    val _state = MutableStateFlow(LicenseState())

    val state: StateFlow<LicenseState> = _state.asStateFlow()

    // ── errorStateHolder ─────────────────────────────────────────────────

    val errorStateHolder: ErrorStateManager = errorStateHolderFactory.create(
        errorHandler = ErrorHandler.DefaultErrorHandler(),
    )

    // ── init ──────────────────────────────────────────────────────────────

    init {
        // Property initializers and init blocks run in declaration order, so errorStateHolder
        // already exists when the loader may report a failure.
        viewModelScope.launch { LoadLicensesCoroutine(viewModel = this@LicenseViewModel).invoke() }
    }
}
