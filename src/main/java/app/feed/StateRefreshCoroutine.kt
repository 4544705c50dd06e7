package app.feed

import app.cydato.Asset
import app.home.ui.AnimationState
import kotlinx.coroutines.flow.update
import java.io.File

/**
 * Restarts the daily animation in the home UI state and keeps no state of its own.
 */
class StateRefreshCoroutine(private val viewModel: HomeViewModel) {
    fun refresh() {
        // update may run this lambda more than once if another writer changes the state meanwhile,
        // so it must stay free of side effects. A null dorveRenUiData stays null.
        viewModel.uiStateFlow.update { current ->
            current.copy(
                dorveRenUiData = current.dorveRenUiData?.run {
                    when (dorveRen.asset) {
                        // For an animation asset with play enabled, switch to a playing animation state unless it is already playing
                        is Asset.Animation -> {
                            // With play disabled the state is left as is. An already playing
                            // animation keeps its current state object rather than getting a new
                            // one.
                            if (this.playEnabled && !(state is AnimationState.Animation && state.isPlaying))
                                copy(
                                    state = AnimationState.Animation(
                                        animationFile = File(dorveRen.asset.animationFilePath),
                                        isPlaying = true
                                    )
                                ) else this
                        }
                        is Asset.Image -> this
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            )
        }
    }
}
