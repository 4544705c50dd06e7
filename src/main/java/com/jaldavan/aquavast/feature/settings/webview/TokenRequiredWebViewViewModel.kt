package com.jaldavan.aquavast.feature.settings.webview

import D7.Url
import S7.ErrorStateConfig
import S7.ErrorStateHolderFactory
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import n8.TokenRepository

class TokenRequiredWebViewViewModel(
    private val repository: TokenRepository,
    errorStateHolderFactory: ErrorStateHolderFactory,
) : ViewModel() {
    /**
     * Starts with nothing fetched and no URL; url stays null until a fetch fills it.
     */
    data class UiState(
        val hasFetched: Boolean = false,
        val url: Url? = null,
        val closeRequiredOnError: Boolean = false
    )

    private val uiState = MutableStateFlow(UiState())
    /**
     * Read-only view, so only this class can change the state.
     */
    val uiStateFlow = uiState.asStateFlow()
    val errorStateHolder = errorStateHolderFactory.create(ErrorStateConfig.Default())
}
