/*
 * Holds the onboarding screen's UI state in a MutableStateFlow and changes it through update
 * calls. Selection changes edit the selected set. Saving reads that set and writes it through
 * userRepository inside viewModelScope, using the isPosting and isCompleted flags. Loading is
 * delegated to FetchFavoriteIpsJob, which reads this object's repositories and state.
 */
package app.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar5.DownloadQueue
import app.calendar5.PushTokenApi
import app.errors.ErrorHandler
import app.errors.ErrorStateManagerFactory
import app.nintendo.model.FavoriteIp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OnboardingViewModel(
    internal val userRepository: DownloadQueue,
    internal val featureOnboardingStateRepository: PushTokenApi,
    errorStateHolderFactory: ErrorStateManagerFactory
) : ViewModel() {
    internal val mutableUiState = MutableStateFlow(UiState())
    /**
     * This exposes the mutable flow itself, not a read-only view.
     */
    val uiState = mutableUiState

    /**
     * Built once per view model with the default handler, and used to report save failures.
     */
    val errorStateHolder = errorStateHolderFactory
        .create(ErrorHandler.DefaultErrorHandler())

    data class UiState(
        val selectedFavoriteIps: Set<FavoriteIp> = emptySet(),
        val isFetching: Boolean = false,
        val isPosting: Boolean = false,
        val isCompleted: Boolean = false,
        val shouldShowAboutFavoriteIpDialog: Boolean = false,
    ) {
        // Computed when each instance is built, so every copy gets a fresh value; it is not part
        // of equals because it is declared in the body.
        val hasSelectedFavoriteIps: Boolean = this.selectedFavoriteIps.isNotEmpty()
    }

    fun saveFavoriteIps() {
        val uiState = mutableUiState
        val state = uiState.value

        // Returns early while a save is marked as running.
        if (state.isPosting) return

        val selectedFavoriteIps = state.selectedFavoriteIps

        // An empty selection is never saved.
        if (selectedFavoriteIps.isEmpty()) return

        viewModelScope.launch {
            uiState.update {
                it.copy(isPosting = true)
            }

            try {
                userRepository.saveDownloads(selectedFavoriteIps.toList())

                uiState.update {
                    it.copy(isPosting = false, isCompleted = true)
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the scope is not reported as an error.
                throw e
            } catch (e: Throwable) {
                // Passes the tag, the error and a reference to saveFavoriteIps itself.
                errorStateHolder.reportErrorMessage("OnBoardingFavoriteIpSelectSave", e, ::saveFavoriteIps)

                uiState.update {
                    it.copy(isPosting = false, isCompleted = false)
                }
            }
        }
    }

    /** Loads the user's favourite IPs as the selection; see [FetchFavoriteIpsJob]. */
    suspend fun fetchFavoriteIps() = FetchFavoriteIpsJob(this).run()

    /** Adds [favoriteIp] to the selection or takes it out. */
    fun onFavoriteIpSelectChanged(favoriteIp: FavoriteIp, isSelected: Boolean) {
        // Set plus and minus ignore duplicates: adding an IP that is already selected, or removing
        // one that is absent, leaves the set unchanged.
        mutableUiState.update {
            it.copy(
                selectedFavoriteIps = if (isSelected) it.selectedFavoriteIps + favoriteIp
                else it.selectedFavoriteIps - favoriteIp
            )
        }
    }

    /** The decide button: saves the selection. */
    fun onFavoriteIpSelectDecided() = saveFavoriteIps()

    fun dismissAboutFavoriteIpDialog() {
        mutableUiState.update { it.copy(shouldShowAboutFavoriteIpDialog = false) }
    }
}
