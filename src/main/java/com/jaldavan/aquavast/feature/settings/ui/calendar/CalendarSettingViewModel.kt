/*
 * Holds the calendar settings screen state in a StateFlow and applies changes to four calendar
 * flags. Each change method first compares the requested value with the current state, then
 * launches a coroutine in viewModelScope. There it writes the flag through settingRepository and
 * only afterwards copies it into uiState, so the screen shows a value only after it was stored.
 * Failures other than cancellation go to errorStateHolder along with a lambda that repeats the
 * same call.
 */
package com.jaldavan.aquavast.feature.settings.ui.calendar

import errorstate.ErrorStateHolder
import errorstate.ErrorStateHolderConfig
import errorstate.ErrorStateHolderFactory
import widget.WidgetAccessor
import datetime.FirstDayOfWeek
import calendarmodel.CalendarSetting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import datastore.AquavastPreferencesDataStore
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.SettingRepository

internal class CalendarSettingViewModel(
    private val settingRepository: SettingRepository,
    private val aquavastPreferencesDataStore: AquavastPreferencesDataStore,
    private val widgetAccessor: WidgetAccessor,
    errorStateHolderFactory: ErrorStateHolderFactory,
) : ViewModel() {

    /**
     * Immutable snapshot the screen renders; it starts as loading, with no setting and Sunday as
     * the first day of the week.
     */
    data class UiState(
        val isLoading: Boolean = true,
        val calendarSetting: CalendarSetting? = null,
        val firstDayOfWeek: FirstDayOfWeek = FirstDayOfWeek.SUNDAY,
        val closeRequiredOnError: Boolean = false,
    )

    /**
     * Only this class writes the mutable flow; callers see the read-only view in uiState.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Built once from the default config and shared by every change method below.
     */
    val errorStateHolder: ErrorStateHolder = errorStateHolderFactory.create(
        ErrorStateHolderConfig.Default()
    )

    fun changeNewReleaseEnabled(checked: Boolean) {
        /**
         * Skips the write when the flag already matches, e.g. checked=true while newReleaseEnabled
         * is already true; while calendarSetting is null the comparison is false, so the write
         * still runs.
         */
        if (_uiState.value.calendarSetting?.newReleaseEnabled == checked) return
        viewModelScope.launch {
            try {
                // Persist before touching state, so a thrown error leaves uiState at its old
                // value.
                settingRepository.updateCalendarSetting(newReleaseEnabled = checked)
                _uiState.update {
                    // If calendarSetting is null, the safe-call copy keeps it null and only the
                    // stored setting changes.
                    it.copy(
                        calendarSetting = _uiState.value.calendarSetting?.copy(newReleaseEnabled = checked)
                    )
                }
            } catch (e: CancellationException) {
                // Rethrow so that coroutine cancellation, e.g. when viewModelScope is cleared, is
                // not reported as an error.
                throw e
            } catch (e: Throwable) {
                // Passes a lambda that re-runs this same change with the same value, plus an empty
                // lambda.
                errorStateHolder.handleError(TAG, e, { changeNewReleaseEnabled(checked) }, {})
            }
        }
    }

    /**
     * Same steps as changeNewReleaseEnabled, applied to nintendoDirectEnabled.
     */
    fun changeNintendoDirectEnabled(checked: Boolean) {
        if (_uiState.value.calendarSetting?.nintendoDirectEnabled == checked) return
        viewModelScope.launch {
            try {
                settingRepository.updateCalendarSetting(nintendoDirectEnabled = checked)
                _uiState.update {
                    it.copy(
                        calendarSetting = _uiState.value.calendarSetting?.copy(nintendoDirectEnabled = checked)
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                errorStateHolder.handleError(TAG, e, { changeNintendoDirectEnabled(checked) }, {})
            }
        }
    }

    /**
     * Same steps as changeNewReleaseEnabled, applied to nintendoSwitchOnlineEnabled.
     */
    fun changeNintendoSwitchOnlineEnabled(checked: Boolean) {
        if (_uiState.value.calendarSetting?.nintendoSwitchOnlineEnabled == checked) return
        viewModelScope.launch {
            try {
                settingRepository.updateCalendarSetting(nintendoSwitchOnlineEnabled = checked)
                _uiState.update {
                    it.copy(
                        calendarSetting = _uiState.value.calendarSetting?.copy(nintendoSwitchOnlineEnabled = checked)
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                errorStateHolder.handleError(TAG, e, { changeNintendoSwitchOnlineEnabled(checked) }, {})
            }
        }
    }

    /**
     * Same steps as changeNewReleaseEnabled, applied to personalizedEnabled.
     */
    fun changePersonalizedEnabled(checked: Boolean) {
        if (_uiState.value.calendarSetting?.personalizedEnabled == checked) return
        viewModelScope.launch {
            try {
                settingRepository.updateCalendarSetting(personalizedEnabled = checked)
                _uiState.update {
                    it.copy(
                        calendarSetting = _uiState.value.calendarSetting?.copy(personalizedEnabled = checked)
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                errorStateHolder.handleError(TAG, e, { changePersonalizedEnabled(checked) }, {})
            }
        }
    }

}

/**
 * Label passed with every error to errorStateHolder.
 */
private const val TAG = "CalendarSetting"
