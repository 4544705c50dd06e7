/*
 * Turns web view events into error handling and exposes the resulting UI state. handleWebViewError
 * logs each event, drops Error events while pageLoading is set, and otherwise passes the event's
 * error state and cause to an ErrorStateHolder built with the default ErrorHandler. The holder's
 * action sets shouldReloadPage in uiStateFlow. eventStream and uiStateFlow are read-only views of
 * private flows.
 */
package com.jaldavan.aquavast.feature.announcement.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import androidx.datastore.core.Storage

import logging.Logger

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import java.util.concurrent.atomic.AtomicBoolean

import repository.ContentRepository

import errors.ErrorHandler
import errors.ErrorStateHolder
import errors.ErrorStateHolderFactory

import webview.WebViewEvent

import config.AppEnvironment

/**
 * Holds the UI state of the announcement web view and handles its errors.
 */
class AnnouncementWebViewViewModel(
    private val preferences: Storage<*>,
    private val environment: AppEnvironment,
    private val contentRepository: ContentRepository,
    errorStateHolderFactory: ErrorStateHolderFactory,
) : ViewModel() {
    private val eventFlow = MutableSharedFlow<UiEvent>()
    val eventStream: SharedFlow<UiEvent> = eventFlow.asSharedFlow()
    /**
     * Starts with both flags false.
     */
    private val uiStateMutable = MutableStateFlow(UiState())
    val uiStateFlow: StateFlow<UiState> = uiStateMutable.asStateFlow()

    private val pageLoading = AtomicBoolean(false)

    private val errorStateHolder: ErrorStateHolder = errorStateHolderFactory.create(ErrorHandler.Default())

    fun handleWebViewError(event: WebViewEvent) {
        Logger.tag("AnnouncementWebView#handleWebViewError: $event")
        // Example: with pageLoading true, an Error event returns here, while any other event type
        // still reaches the holder.
        if (pageLoading.get() && event is WebViewEvent.Error) {
            return
        }

        // Handling runs in a viewModelScope coroutine, which is cancelled once the ViewModel is
        // cleared.
        viewModelScope.launch {
            errorStateHolder.handle(
                errorState = event.errorState(),
                action = { uiStateMutable.update { it.copy(shouldReloadPage = true) } },
                cause = event.cause(),
            )
        }
    }

    data class UiState(
        val shouldReloadPage: Boolean = false,
        val shouldClosePage: Boolean = false,
    )
}
