/*
 * Holds the notification setting screen's state in a MutableStateFlow and creates an error state
 * holder whose error action sets closeRequiredOnError, so a handled error turns into a close
 * request in the state.
 */
package com.jaldavan.aquavast.feature.calendar.ui.notification

import androidx.lifecycle.ViewModel
import datetime.DateTimeProvider
import erroraction.ErrorAction
import errorstate.ErrorStateHolder
import errorstate.ErrorStateHolderFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import repository.NotificationSettingRepository

/**
 * カレンダーイベント通知設定ViewModel
 */
internal class ScheduleNotificationSettingViewModel(
    private val notificationSettingRepository: NotificationSettingRepository,
    private val dateTimeProvider: DateTimeProvider,
    errorStateHolderFactory: ErrorStateHolderFactory,
) : ViewModel() {

    private val uiState = MutableStateFlow(UiState())
    val uiStateFlow = uiState

    /**
     * The function reference only touches uiState when the action runs.
     */
    val errorStateHolder: ErrorStateHolder = errorStateHolderFactory.create(
        errorAction = ErrorAction(::makeCloseRequiredOnError)
    )

    /**
     * Nothing here sets the flag back to false.
     */
    private fun makeCloseRequiredOnError() {
        uiState.update { it.copy(closeRequiredOnError = true) }
    }

    /**
     * isSettingEnabled is nullable, so null is a separate value from false.
     */
    data class UiState(
        val canStartSequence: Boolean = false,
        val isSettingEnabled: Boolean? = null,
        val closeRequiredOnError: Boolean = false,
    )
}
