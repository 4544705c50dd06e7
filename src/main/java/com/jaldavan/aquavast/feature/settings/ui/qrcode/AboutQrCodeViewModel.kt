/*
 * Exposes the signed-in account for a screen about QR codes. At construction it starts collecting
 * the repository's current-account flow in viewModelScope and copies each emitted value into the
 * single state field, so the state follows account changes for as long as viewModelScope is
 * active.
 */
package com.jaldavan.aquavast.feature.settings.ui.qrcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.nintendo.model.NintendoAccount2 as NintendoAccount
import repository.NpfRepository

class AboutQrCodeViewModel(
    npfRepository: NpfRepository,
) : ViewModel() {
    private val mutableState = MutableStateFlow(
        UiState(
            nintendoAccount = null,
        ),
    )
    val state = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            npfRepository.getCurrentNintendoAccount().collect { nintendoAccount ->
                mutableState.update {
                    it.copy(nintendoAccount = nintendoAccount)
                }
            }
        }
    }

    data class UiState(
        val nintendoAccount: NintendoAccount? = null,
    )
}
