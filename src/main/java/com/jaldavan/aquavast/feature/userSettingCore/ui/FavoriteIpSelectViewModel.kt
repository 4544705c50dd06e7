/*
 * Tracks which FavoriteIp values the user has ticked and saves them. onFavoriteIpSelectChanged
 * edits the set held in uiState, and onFavoriteIpSelectDecided posts that set through
 * userRepository, setting isCompleted on success. On failure the error goes to errorStateHolder
 * with a retry that runs the save again, and the posting flag is cleared.
 */
package com.jaldavan.aquavast.feature.userSettingCore.ui

import D7.FavoriteIp
import S7.ErrorStateConfig
import S7.ErrorStateHolderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import n8.UserRepository

class FavoriteIpSelectViewModel(
    private val userRepository: UserRepository,
    errorStateHolderFactory: ErrorStateHolderFactory
) : ViewModel() {
    data class UiState(
        val selectedFavoriteIps: Set<FavoriteIp> = emptySet(),
        val isFetching: Boolean = false,
        val isPosting: Boolean = false,
        val isCompleted: Boolean = false,
        val shouldShowAboutFavoriteIpDialog: Boolean = false,
    ) {
        /**
         * hasSelection is computed for each new state copy, so it always matches
         * selectedFavoriteIps.
         */
        val hasSelection = selectedFavoriteIps.isNotEmpty()
    }

    private val mutableUiState = MutableStateFlow(
        UiState()
    )
    val uiState: StateFlow<UiState> = mutableUiState
    val errorStateHolder = errorStateHolderFactory.create(ErrorStateConfig.Default())

    fun onFavoriteIpSelectDecided() {
        // A call made while a save is already in flight returns without doing anything.
        if (mutableUiState.value.isPosting) {
            return
        }
        viewModelScope.launch {
            mutableUiState.update { it.copy(isPosting = true) }
            try {
                // The set is read when the save starts, so later changes are not in this request.
                // Sets built with + keep insertion order, so the list follows the order in which
                // items were ticked.
                userRepository.saveFavoriteIps(mutableUiState.value.selectedFavoriteIps.toList())
                mutableUiState.update { it.copy(isPosting = false, isCompleted = true) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                errorStateHolder.handleError(
                    tag = "OnBoardingFavoriteIpSelectSave",
                    error = e,
                    retryAction = ::onFavoriteIpSelectDecided
                )
                // isPosting is cleared here because the retry action returns early while it is
                // true.
                mutableUiState.update { it.copy(isPosting = false, isCompleted = false) }
            }
        }
    }

    fun onFavoriteIpSelectChanged(favoriteIp: FavoriteIp, isSelected: Boolean) {
        // Adding an item that is already present, or removing one that is absent, leaves the set
        // unchanged. For example, ticking A, then B, then unticking A leaves {B}.
        mutableUiState.update {
            it.copy(
                selectedFavoriteIps = if (isSelected) it.selectedFavoriteIps + favoriteIp
                else it.selectedFavoriteIps - favoriteIp
            )
        }
    }
}
