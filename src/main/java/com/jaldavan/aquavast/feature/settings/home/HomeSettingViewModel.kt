package com.jaldavan.aquavast.feature.settings.home

import androidx.lifecycle.ViewModel
import app.errors.ErrorHandler
import app.errors.ErrorStateManagerFactory as ErrorStateHolderFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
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
     * Every flag starts false until something updates the state.
     */
    private val mutableUiState = MutableStateFlow(UiState())

    /**
     * Read-only view; only this class can write mutableUiState.
     */
    val uiState = mutableUiState.asStateFlow()

    /**
     * Errors go through the default handler with no custom behaviour.
     */
    val errorStateHolder = errorStateHolderFactory.create(ErrorHandler.DefaultErrorHandler())

    data class UiState(
        val dorveRenPlayEnabled: Boolean = false,
        val contentPanelMoviePlayEnabled: Boolean = false,
        val shouldShowResetActivityHistoryDialog: Boolean = false,
    )
}
