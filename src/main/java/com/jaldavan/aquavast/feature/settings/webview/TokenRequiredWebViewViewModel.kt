/*
 * Holds the state of a screen that shows a page needing a token. load asks the repository for the
 * set of help pages, picks the one for the given section, and publishes its address and token
 * through uiStateFlow. Failures go to errorStateHolder: its retry runs load again, and its dismiss
 * sets closeRequiredOnError for the screen to act on.
 */
package com.jaldavan.aquavast.feature.settings.webview

import navigation.TokenRequiredUrl as Url
import app.errors.ErrorHandler
import app.errors.ErrorStateManagerFactory as ErrorStateHolderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.help.CalendarWidgets
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.calendar5.AuthRepository3 as TokenRepository

class TokenRequiredWebViewViewModel(
    private val repository: TokenRepository,
    errorStateHolderFactory: ErrorStateHolderFactory,
) : ViewModel() {
    /**
     * hasFetched becomes true only together with a non-null url, and closeRequiredOnError is set
     * only from the error's dismiss callback.
     */
    data class UiState(
        val hasFetched: Boolean = false,
        val url: Url? = null,
        val closeRequiredOnError: Boolean = false
    )

    private val uiState = MutableStateFlow(UiState())
    val uiStateFlow = uiState.asStateFlow()
    val errorStateHolder = errorStateHolderFactory.create(ErrorHandler.DefaultErrorHandler())

    /**
     * Fetches the address of [section]'s page and its token. A failure is reported; dismissing it
     * asks the screen to close.
     */
    fun load(section: CalendarWidgets) {
        viewModelScope.launch {
            try {
                val pages = repository.fetchHelpPages()
                // The when is used as a value with no else branch, so it must cover every
                // CalendarWidgets value, and adding a constant there stops compilation until it is
                // mapped here.
                val page = when (section) {
                    CalendarWidgets.FAQ -> pages.frequencyQuestion
                    // The feedback row's section ("token_required_web_view_feedback"): its page is the feedback one.
                    CalendarWidgets.INQUIRY -> pages.feedback
                    CalendarWidgets.SCHEDULE -> pages.calendarNotice
                    CalendarWidgets.WIDGET_GUIDE -> pages.widgetGuide
                }
                uiState.update { it.copy(hasFetched = true, url = Url(page.url, page.token)) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Retry starts a fresh coroutine for the same section, and uiState keeps its
                // earlier values until that fetch succeeds.
                errorStateHolder.reportErrorMessage(
                    message = "TokenRequiredWebView",
                    throwable = e,
                    onRetry = { load(section) },
                    onDismiss = { uiState.update { it.copy(closeRequiredOnError = true) } },
                )
            }
        }
    }
}
