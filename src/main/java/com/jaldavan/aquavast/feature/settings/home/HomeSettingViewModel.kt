/*
 * Keeps the home setting toggles in a state flow. load fills three flags from the repositories,
 * and each change method updates the state at once, then writes the value in a viewModelScope
 * coroutine without waiting for it. The reset-history dialog flag is UI state only: select sets
 * it, and cancel or submit clears it. Submit also starts the setting repository's saveProfile
 * call.
 */
package com.jaldavan.aquavast.feature.settings.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors.ErrorHandler
import app.errors.ErrorStateManagerFactory as ErrorStateHolderFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.calendar5.ContentsRepository as ContentRepository
import app.calendar5.CalendarRepositoryApi as DailyAnimationRepository
import app.calendar5.ConfigStore as SettingRepository

internal class HomeSettingViewModel(
    val dorveRenRepository: DailyAnimationRepository,
    val contentRepository: ContentRepository,
    val settingRepository: SettingRepository,
    errorStateHolderFactory: ErrorStateHolderFactory,
) : ViewModel() {

    /**
     * Only this class writes the state; callers read it through the read-only uiState.
     */
    private val mutableUiState = MutableStateFlow(UiState())

    val uiState = mutableUiState.asStateFlow()

    val errorStateHolder = errorStateHolderFactory.create(ErrorHandler.DefaultErrorHandler())

    data class UiState(
        val dorveRenPlayEnabled: Boolean = false,
        val contentPanelMoviePlayEnabled: Boolean = false,
        val shouldShowResetActivityHistoryDialog: Boolean = false,
        val movieContentAutoPlayEnabled: Boolean = false,
    )

    /** Reads the stored home settings into the state. */
    suspend fun load() {
        // The caller must run load from a coroutine. The three reads run one after another, and if
        // any of them throws, load exits before the state is touched, so the earlier values stay.
        val dorveRenPlayEnabled = dorveRenRepository.refreshCache()
        val contentPanelMoviePlayEnabled = contentRepository.preferences.first()
        val movieContentAutoPlayEnabled = contentRepository.getCurrentUser()
        // update applies the copy atomically and copies from the current value, so it keeps a
        // dialog flag set in the meantime.
        mutableUiState.update {
            it.copy(
                dorveRenPlayEnabled = dorveRenPlayEnabled,
                contentPanelMoviePlayEnabled = contentPanelMoviePlayEnabled,
                movieContentAutoPlayEnabled = movieContentAutoPlayEnabled,
            )
        }
    }

    /** Whether the daily animation plays on the home screen; stored as the daily animation setting. */
    fun changeDorveRenPlayEnabled(enabled: Boolean) {
        mutableUiState.update { it.copy(dorveRenPlayEnabled = enabled) }
        // The state already shows the new value before this write finishes, and the method returns
        // without waiting for it.
        viewModelScope.launch { dorveRenRepository.setDayVisibility(enabled) }
    }

    /** Whether the content panel's movies play; stored as the content panel movie play setting. */
    fun changeContentPanelMoviePlayEnabled(enabled: Boolean) {
        mutableUiState.update { it.copy(contentPanelMoviePlayEnabled = enabled) }
        viewModelScope.launch { contentRepository.setNotificationsEnabled(enabled) }
    }

    /** Whether movie contents play on their own; the repository stores it for the account's region. */
    fun onChangeMovieContentAutoPlayEnabled(enabled: Boolean) {
        mutableUiState.update { it.copy(movieContentAutoPlayEnabled = enabled) }
        viewModelScope.launch { contentRepository.setAutoPlay(enabled) }
    }

    fun onSelectResetActivityHistory() {
        mutableUiState.update { it.copy(shouldShowResetActivityHistoryDialog = true) }
    }

    fun onCancelResetActivityHistory() {
        mutableUiState.update { it.copy(shouldShowResetActivityHistoryDialog = false) }
    }

    /** Resets the activity history through the settings repository's personalisation call. */
    fun onSubmitResetActivityHistory() {
        // The dialog flag is cleared before the reset is launched, so the dialog closes while the
        // call is still running.
        mutableUiState.update { it.copy(shouldShowResetActivityHistoryDialog = false) }
        viewModelScope.launch { settingRepository.saveProfile() }
    }
}
