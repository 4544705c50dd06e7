/*
 * Holds the state of the browsing history screen and drives its loading. fetchBrowsingHistory
 * fetches a history whose allContentIds lists every entry but whose contents holds only the first
 * batch, and records which ids are loaded. loadNextContent then fetches the missing ids in pages
 * of thirty. Every change goes through mutableUiState, which FavoriteEventCollector also updates
 * from the favourite manager's flow, collected from init. A failure either raises an inline flag
 * or goes to the error holder.
 */
package app.feed2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.EventSink
import app.calendar5.ContentsRepository as AppRepository
import app.calendar5.OptionStore
import app.calendar5.PushTokenApi
import app.content2.BrowsingHistory
import app.errors.ErrorHandler
import app.errors.ErrorStateManagerFactory
import app.favorite.DeleteConfirmDialogState
import app.favorite.FavoriteContentManager
import app.favorite.PendingItemState
import app.nintendo.model.FavoriteIp
import app.nintendo.model.NetworkException
import app.nintendo.model.WrappedException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BrowsingHistoryViewModel(
    errorStateHolderFactory: ErrorStateManagerFactory,
    private val aquavastAnalytics: EventSink,
    internal val userPreferencesRepository: OptionStore,
    private val contentRepository: AppRepository,
    internal val featureOnboardingStateRepository: PushTokenApi,
    internal val updateFavoriteContentViewModel: FavoriteContentManager
) : ViewModel() {

    /**
     * Only the constructor fields are state. The vals in the body are recomputed from them on
     * every copy, so they never need to be set.
     */
    data class UiState(
        val result: BrowsingHistory? = null,
        val loadedContentIds: List<String> = listOf(),
        val isLoadingListItem: Boolean = false,
        val isLoadingNextContent: Boolean = false,
        val isVisibleLoadMore: Boolean = false,
        val hasOpenedAboutBrowsingHistoryDialog: Boolean = true,
        val shouldShowInitialLoadError: Boolean = false,
        val isFavoriteOnly: Boolean = false,
        val ipFilter: FavoriteIp? = null,
        // Content favorite dialogs
        val aboutFavoriteContentDialogState: PendingItemState = PendingItemState.Hide,
        val deleteContentFavoriteConfirmDialogState: DeleteConfirmDialogState =
            DeleteConfirmDialogState.Hide
    ) {
        val isEmptyResult = result == null

        val isEndOfHistory =
            result != null && !shouldShowInitialLoadError && !isLoadingListItem && result.contents.isEmpty()

        val resultContentIds = result?.allContentIds ?: emptyList()

        /**
         * Paging is finished once as many ids are loaded as the result lists. For example, with 75
         * ids and 20 loaded, two more pages of 30 and 25 follow.
         */
        val isAllContentLoaded = resultContentIds.size == loadedContentIds.size

        /**
         * With no result, a page in flight, a shown load-more control or a refresh, the screen
         * counts as busy. loadNextContent then starts no page.
         */
        val isLoading =
            result == null || isLoadingNextContent || isVisibleLoadMore || isLoadingListItem

        val hasIpFilter = ipFilter != null

        val isFavoriteOrFiltered = isFavoriteOnly || hasIpFilter
    }

    /**
     * This is internal so FavoriteEventCollector can write favourite and dialog changes into the
     * same state.
     */
    internal val mutableUiState = MutableStateFlow(UiState())

    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    private var fetchHistoryJob: Job? = null

    /**
     * Failures that are not shown inline are reported here under a tag, optionally with a retry
     * action.
     */
    private val errorStateHolder = errorStateHolderFactory.create(ErrorHandler.DefaultErrorHandler())

    // To track the loading next content job
    private var loadNextJob: Job? = null

    init {
        viewModelScope.launch {
            // This runs for the life of viewModelScope, so favourite events reach the state until
            // the view model is cleared.
            updateFavoriteContentViewModel.stateFlow.collect(FavoriteEventCollector(this@BrowsingHistoryViewModel))
        }
    }

    override fun onCleared() {
        // The favourite manager's own jobs are outside viewModelScope, so they are stopped
        // explicitly here.
        updateFavoriteContentViewModel.cancelAllJobs()
    }

    fun fetchBrowsingHistory() {
        // Both jobs are cancelled first, so an older fetch or page cannot write into the state
        // after the new result arrives.
        fetchHistoryJob?.cancel()
        loadNextJob?.cancel()
        fetchHistoryJob = viewModelScope.launch {

            // The list-item spinner shows only when a result already exists. On the first load,
            // the null result alone marks the screen as loading.
            mutableUiState.update {
                it.copy(
                    isLoadingNextContent = false,
                    isVisibleLoadMore = false,
                    isLoadingListItem = !it.isEmptyResult,
                    shouldShowInitialLoadError = false
                )
            }

            try {
                val isFavoriteOnly = userPreferencesRepository.deleteItem()

                // The filter is read from the state at this moment, which is why onIpFilterChanged
                // stores it before fetching.
                val result =
                    contentRepository.syncData(isFavoriteOnly, mutableUiState.value.ipFilter)

                val hasOpenedAboutBrowsingHistoryDialog =
                    featureOnboardingStateRepository.getHasOpenedAboutDialog()

                // The loaded ids restart from the first batch, so paging begins again from the new
                // result.
                mutableUiState.update {
                    it.copy(
                        result = result,
                        loadedContentIds = result.contents.map { content ->
                            content.id
                        },
                        isLoadingListItem = false,
                        hasOpenedAboutBrowsingHistoryDialog = hasOpenedAboutBrowsingHistoryDialog,
                        isFavoriteOnly = isFavoriteOnly
                    )
                }

            } catch (exception: CancellationException) {
                // Cancellation, including that caused by a newer fetch, is passed on rather than
                // shown as an error.
                throw exception
            } catch (exception: Throwable) {
                // These two types show the inline initial-load error. Any other failure goes to
                // the error holder.
                mutableUiState.update { it.copy(isLoadingListItem = false) }
                // The list flag is cleared again together with the error flag, so both settle in
                // one state.
                if (exception is NetworkException || exception is WrappedException) {
                    mutableUiState.update {
                        it.copy(
                            isLoadingListItem = false,
                            shouldShowInitialLoadError = true
                        )
                    }
                } else {
                    errorStateHolder.reportErrorMessage(
                        "FetchBrowsingHistory",
                        exception
                    )
                }
            }
        }
    }

    fun loadNextContent() {
        val uiState = mutableUiState.value

        // A page is refused while anything is loading or the load-more control is shown. Only
        // retryLoadMore clears that control and asks again.
        if (uiState.isLoading) return
        if (uiState.isAllContentLoaded) return

        // This snapshot of the result is the base the fetched page is appended to.
        val result = uiState.result ?: return

        loadNextJob = viewModelScope.launch {
            mutableUiState.update {
                it.copy(isLoadingNextContent = true)
            }

            try {
                // This takes the ids that are listed but not yet loaded, in result order, and
                // keeps at most 30. With 75 listed and 50 loaded, the last 25 are requested.
                val requestContentIds =
                    (this@BrowsingHistoryViewModel.uiState.value.resultContentIds - this@BrowsingHistoryViewModel.uiState.value.loadedContentIds.toSet())
                        .take(30)

                val nextContents = contentRepository.loadSubscriptions(requestContentIds)

                // Fetched contents are placed after the existing ones, and their ids are
                // appended in the same order.
                mutableUiState.update {
                    // Appending the requested ids keeps loadedContentIds in step with contents,
                    // which isAllContentLoaded relies on.
                    it.copy(
                        result = result.withContents(
                            ArrayList(result.contents + nextContents)
                        ),
                        loadedContentIds = it.loadedContentIds + requestContentIds,
                        isLoadingNextContent = false
                    )
                }
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Throwable) {
                // A failed page shows the load-more control instead of an error. Because that
                // control counts as loading, automatic paging stops until retryLoadMore is used.
                mutableUiState.update {
                    it.copy(isLoadingNextContent = false, isVisibleLoadMore = true)
                }
            }
        }
    }

    fun updateFavorite(favoriteId: String, isFavorite: Boolean) {
        viewModelScope.launch {
            try {
                updateFavoriteContentViewModel.setFavorite(favoriteId, isFavorite)
            } catch (e: CancellationException) {
                throw e
            } catch (exception: Throwable) {
                // The first action repeats the same call, so a retry goes through this same error
                // handling again.
                errorStateHolder.reportErrorMessage(
                    "UpdateFavorite",
                    exception,
                    { updateFavorite(favoriteId, isFavorite) },
                    {}
                )
            }
        }
    }

    /** The error holder, under the name the screen reads it by. */
    internal val errorStateManager get() = errorStateHolder

    /** The favourites-only filter: stored, then the history is fetched again. */
    fun oFavoriteOnlyCheckChanged(isFavoriteOnly: Boolean) {
        viewModelScope.launch { setLoadingJob(isFavoriteOnly) }
    }

    /** The IP filter (null for none) is held in the state, then the history is fetched again. */
    fun onIpFilterChanged(ip: FavoriteIp?) {
        // The filter is stored synchronously before the fetch, so the fetch's read of the state
        // sees the new value.
        mutableUiState.update { it.copy(ipFilter = ip) }
        fetchBrowsingHistory()
    }

    /** The introduction was closed: it is marked shown in the store, so it does not come back. */
    fun onCloseAboutDialog() {
        viewModelScope.launch { clearErrorJob() }
    }

    /** The load-more control after a failed page: paging starts again. */
    fun retryLoadMore() {
        // The control is hidden first, because while it shows, isLoading makes loadNextContent
        // return at once.
        mutableUiState.update { it.copy(isVisibleLoadMore = false) }
        loadNextContent()
    }

    /** The answer to the favourite introduction: the favourite is applied only when accepted. */
    fun onPendingItemDialogResult(contentId: String, isAccepted: Boolean) {
        viewModelScope.launch { applyOptionJob(contentId, isAccepted) }
    }
}
