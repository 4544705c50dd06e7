package app.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar10.SkinSyncUseCase
import app.calendar5.DataStoreApi
import app.calendar5.UserSessionHelper
import app.errors.ErrorHandler
import app.errors.ErrorStateManagerFactory
import app.nintendo.model.CharacterType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * IP選択画面（オンボーディング）のViewModel。
 *
 * - IPの選択
 * - 選択したIPの保存
 * - 保存の完了状態を UiState で公開
 */
class IpSelectViewModel(
    selectedIp: CharacterType,
    val selectedIpRepository: SkinSyncUseCase,
    private val loadSkinUseCase: UserSessionHelper,
    val ipSkinRepository: DataStoreApi,
    errorStateHolderFactory: ErrorStateManagerFactory
) : ViewModel() {
    interface IpSelectViewModelFactory {
        fun create(selectedIp: CharacterType): IpSelectViewModel
    }

    /**
     * 画面のUI状態
     */
    data class UiState(
        val selectedIp: CharacterType = CharacterType.MARIO,
        val isLoading: Boolean = false,
        val isCompleted: Boolean = false,
        val isFavoriteIpSelected: Boolean = false,
        val shouldShowAboutIpSkinDialog: Boolean = false
    ) {
        /** The IP that the completed save stored: the one selected. */
        val completedIp: CharacterType get() = selectedIp
    }

    /**
     * NONE is never used as the initial selection; it falls back to MARIO, the same value as the
     * UiState default.
     */
    val mutableUiState = MutableStateFlow(
        UiState(selectedIp = if (selectedIp == CharacterType.NONE) CharacterType.MARIO else selectedIp)
    )

    /**
     * Read-only view of the same flow, while mutableUiState stays public so the action classes can
     * change it.
     */
    val uiState: StateFlow<UiState> = mutableUiState

    val errorStateHolder = errorStateHolderFactory.create(
        ErrorHandler.DefaultErrorHandler()
    )

    /**
     * スキンを読み込む
     *
     * @return お気に入りIPが選択済みか
     */
    suspend fun loadSkin(): Boolean =
        loadSkinUseCase.runUserTask().isSelectedFavoriteIps

    /**
     * IPを選択する
     */
    fun selectIp(selectedIp: CharacterType) {
        // update replaces only selectedIp, keeping the loading, completion and dialog flags.
        mutableUiState.update { uiState ->
            uiState.copy(selectedIp = selectedIp)
        }
    }

    /**
     * Requests to decide the IP shown, from outside the screen's own button; the screen answers
     * each with [showIpDetails] of the current selection.
     */
    val showAboutIpSkinDialogFlow: SharedFlow<Unit> = MutableSharedFlow()

    init {
        // The dialog about IP skins opens once, the first time the screen is shown.
        viewModelScope.launch { ShowAboutDialogAction(this@IpSelectViewModel)() }
    }

    /** The decide button under the pager: saves [ip] as the skin (see [SaveOnBoardingIpAction]). */
    fun showIpDetails(ip: CharacterType) {
        if (mutableUiState.value.isLoading) return
        viewModelScope.launch { SaveOnBoardingIpAction(this@IpSelectViewModel, ip)() }
    }

    fun dismissAboutIpSkinDialog() {
        mutableUiState.update { it.copy(shouldShowAboutIpSkinDialog = false) }
    }
}
