/*
 * Holds the IpSkin the user picks. selectIp overwrites selectedIp in uiState, and
 * fetchSelectedIpSkin reads the current skin from favoriteIpUseCase.
 */
package com.jaldavan.aquavast.feature.userSettingCore.ui

import D7.IpSkin
import S7.ErrorStateConfig
import S7.ErrorStateHolderFactory
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import m9.FavoriteIpRepository
import m9.FavoriteIpUseCase
import n8.IpSkinRepository

class IpSkinSelectViewModel(
    private val favoriteIpRepository: FavoriteIpRepository,
    private val favoriteIpUseCase: FavoriteIpUseCase,
    private val ipSkinRepository: IpSkinRepository,
    errorStateHolderFactory: ErrorStateHolderFactory,
) : ViewModel() {
    data class UiState(
        val selectedIp: IpSkin = IpSkin.MARIO,
        val isLoading: Boolean = false,
        val isCompleted: Boolean = false,
        val isFavoriteIpSelected: Boolean = false,
        val shouldShowAboutIpSkinDialog: Boolean = false,
    )

    /**
     * Starting from NONE rather than the class default MARIO means no skin is selected until
     * selectIp runs.
     */
    private val mutableUiState = MutableStateFlow(
        UiState(
            selectedIp = IpSkin.NONE
        )
    )
    val uiState: StateFlow<UiState> = mutableUiState
    val errorStateHolder = errorStateHolderFactory.create(ErrorStateConfig.Default())

    /**
     * Invokes the use case and keeps only the ipSkin of its result. Because it suspends, it must
     * be called from a coroutine.
     */
    private suspend fun fetchSelectedIpSkin(): IpSkin {
        return favoriteIpUseCase().ipSkin
    }

    fun selectIp(selectedIp: IpSkin) {
        mutableUiState.update { it.copy(selectedIp = selectedIp) }
    }
}
