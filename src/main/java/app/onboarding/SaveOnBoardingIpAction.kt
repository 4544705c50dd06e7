/*
 * Saves the chosen IP as the skin through the view model, setting isLoading around the save;
 * success marks the state completed with the favorite-IP flag from loadSkin, and failure reports
 * the error with a retry.
 */
package app.onboarding

import androidx.lifecycle.viewModelScope
import app.nintendo.model.CharacterType
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * オンボーディングで選択したIPを保存するアクション
 * 保存に成功すると完了状態にする
 */
class SaveOnBoardingIpAction(
    private val viewModel: IpSelectViewModel,
    private val selectedIp: CharacterType
) {
    suspend operator fun invoke() {
        // Set before the save so that showIpDetails ignores further taps until one of the branches
        // below clears it.
        viewModel.mutableUiState.update { uiState -> uiState.copy(isLoading = true) }
        runCatching {
            viewModel.selectedIpRepository.applySkin(selectedIp)
            val isFavoriteIpSelected = viewModel.loadSkin()
            viewModel.mutableUiState.update { uiState ->
                uiState.copy(
                    isLoading = false,
                    isCompleted = true,
                    isFavoriteIpSelected = isFavoriteIpSelected
                )
            }
        }.onFailure { t ->
            viewModel.errorStateHolder.reportErrorMessage(
                "OnBoardingIpSelectSave",
                t,
                { viewModel.viewModelScope.launch { SaveOnBoardingIpAction(viewModel, selectedIp).invoke() } }
            )
            // Cleared after reporting so the button works again; the retry launches a new action
            // for the same IP.
            viewModel.mutableUiState.update { uiState ->
                uiState.copy(isLoading = false)
            }
        }
    }
}
