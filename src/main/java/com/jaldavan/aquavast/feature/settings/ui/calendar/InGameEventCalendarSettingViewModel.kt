package com.jaldavan.aquavast.feature.settings.ui.calendar

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.content2.CalendarSetting
import app.errors.ErrorHandler
import app.errors.ErrorStateManagerFactory as ErrorStateHolderFactory
import app.calendar5.ConfigStore as SettingRepository

class InGameEventCalendarSettingViewModel(
    private val settingRepository: SettingRepository,
    errorStateHolderFactory: ErrorStateHolderFactory,
) : ViewModel() {
    /**
     * State starts as loading with no setting, and closeRequiredOnError false, from the UiState
     * defaults.
     */
    private val mutableState = MutableStateFlow(UiState())
    val state = mutableState.asStateFlow()

    val errorState = errorStateHolderFactory.create(ErrorHandler.DefaultErrorHandler())

    /**
     * Defaults describe the screen before any setting has arrived.
     */
    data class UiState(
        val isLoading: Boolean = true,
        val inGameCalendarSetting: CalendarSetting.InGameCalendarSetting? = null,
        val closeRequiredOnError: Boolean = false,
    )
}
