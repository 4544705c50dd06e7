package app.onboarding

import kotlinx.coroutines.flow.update

/**
 * IPスキン説明ダイアログの表示をトリガーするアクション
 * readAll() が true の場合は何もしない
 */
class ShowAboutDialogAction(
    private val viewModel: IpSelectViewModel,
) {
    suspend operator fun invoke() {
        // The dialog shows only while readAll() is false; readPreference() runs before it is
        // triggered.
        if (viewModel.ipSkinRepository.isSkinSelectDialogOpened()) {
            return
        }
        viewModel.ipSkinRepository.markSkinSelectDialogOpened()

        // スキンダイアログの表示をトリガーする
        viewModel.mutableUiState.update { uiState ->
            uiState.copy(shouldShowAboutIpSkinDialog = true)
        }
    }
}
