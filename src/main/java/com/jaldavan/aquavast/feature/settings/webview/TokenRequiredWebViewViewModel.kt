package com.jaldavan.aquavast.feature.settings.webview

import navigation.TokenRequiredUrl as Url
import app.errors.ErrorHandler
import app.errors.ErrorStateManagerFactory as ErrorStateHolderFactory
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.calendar5.AuthRepository3 as TokenRepository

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
    val errorStateHolder = errorStateHolderFactory.create(ErrorHandler.DefaultErrorHandler())
}
