package app.onboarding

import kotlinx.coroutines.flow.update

/**
 * IPスキン説明ダイアログの表示をトリガーするアクション
 * スキン説明ダイアログが既に開かれていた場合 (isSkinSelectDialogOpened() が true) は何もしない
 */
class ShowAboutDialogAction(
    private val viewModel: IpSelectViewModel,
) {
    suspend operator fun invoke() {
        // The dialog shows only while it was never opened; it is marked as opened before it is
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
