package com.jaldavan.aquavast.feature.settings.ui.calendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar4.ToggleInGameUpdateJob
import app.calendar4.UpdateGameTitleJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.cancellation.CancellationException
import app.content2.CalendarSetting
import app.errors.ErrorHandler
import app.errors.ErrorStateManagerFactory as ErrorStateHolderFactory
import app.calendar5.ConfigStore as SettingRepository

class InGameEventCalendarSettingViewModel(
    internal val settingRepository: SettingRepository,
    errorStateHolderFactory: ErrorStateHolderFactory,
) : ViewModel() {
    /**
     * State starts as loading with no setting, and closeRequiredOnError false, from the UiState
     * defaults.
     */
    internal val mutableState = MutableStateFlow(UiState())
    val state = mutableState.asStateFlow()

    val errorState = errorStateHolderFactory.create(ErrorHandler.DefaultErrorHandler())

    // Reads the in-game event settings (GET setting/calendar); a failure offers a retry or closing the screen.
    fun load() {
        viewModelScope.launch {
            try {
                val setting = settingRepository.performAction().inGameCalendarSetting
                mutableState.update { it.copy(isLoading = false, inGameCalendarSetting = setting) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                errorState.reportErrorMessage("FetchInGameEventSetting", e, { load() }, {
                    mutableState.update { it.copy(closeRequiredOnError = true) }
                })
            }
        }
    }

    // The screen's switch for the in-game events as a whole; the state follows only a successful write.
    fun setInGameEnabled(enabled: Boolean) {
        viewModelScope.launch { ToggleInGameUpdateJob(this@InGameEventCalendarSettingViewModel, enabled)() }
    }

    // One game title's switch; every list holding that title shows the saved value.
    fun updateGameTitle(titleItem: CalendarSetting.InGameCalendarSetting.GameTitleCalendarSetting) {
        viewModelScope.launch { UpdateGameTitleJob(this@InGameEventCalendarSettingViewModel, titleItem)() }
    }

    /**
     * Defaults describe the screen before any setting has arrived.
     */
    data class UiState(
        val isLoading: Boolean = true,
        val inGameCalendarSetting: CalendarSetting.InGameCalendarSetting? = null,
        val closeRequiredOnError: Boolean = false,
    )
}
