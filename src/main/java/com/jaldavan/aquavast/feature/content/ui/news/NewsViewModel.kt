/*
 * Holds the state of a paged news list and loads it from a ContentRepository, exposing it as a
 * read-only StateFlow. loadNews fetches the first result together with the full list of content
 * ids and two preference values. loadNextPage then fetches the items for the next ids that are not
 * yet loaded and appends them. Both run in viewModelScope, tracked by two Job fields, so a new
 * full load can cancel any page request still in flight. Failures of the full load go to
 * errorStateHolder, while failures of a page only switch on isVisibleLoadMore.
 */
package com.jaldavan.aquavast.feature.content.ui.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import preferences.AquavastPreferencesDataStore
import news.Article
import news.NewsResult
import repository.ContentRepository
import errorstate.ErrorState
import errorstate.ErrorStateHolderFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

class NewsViewModel(
    contentRepository: ContentRepository,
    aquavastPreferencesDataStore: AquavastPreferencesDataStore,
    errorStateHolderFactory: ErrorStateHolderFactory,
) : ViewModel() {

    // region UiState

    data class UiState(
        val result: NewsResult? = null,
        val allContentIds: List<String> = emptyList(),
        val loadedContentIds: List<String> = emptyList(),
        val isInitialLoading: Boolean = true,
        val isLoadingListItem: Boolean = false,
        val isLoadingNextContent: Boolean = false,
        val isVisibleLoadMore: Boolean = false,
        val isUnreadOnly: Boolean = false,
        val hasOpenedAboutNewsDialog: Boolean = true,
    )

    /**
     * Only this class writes the state; uiState is the read-only view of the same flow.
     */
    private val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /**
     * Receives the full-load errors together with a retry lambda that calls loadNews again.
     */
    val errorStateHolder = errorStateHolderFactory.create(ErrorState.Default())

    // endregion

    // region Initialization

    private val contentRepository = contentRepository
    private val aquavastPreferencesDataStore = aquavastPreferencesDataStore

    // endregion

    // region Methods

    private var getNewsJob: Job? = null

    fun loadNews() {
        // Cancelling both jobs stops an older fetch or page append from landing on top of the
        // newer result.
        getNewsJob?.cancel()
        loadNextJob?.cancel()
        getNewsJob = viewModelScope.launch {
            // A reload after the first load only shows the list-item indicator
            if (!mutableUiState.value.isInitialLoading) {
                mutableUiState.update {
                    it.copy(
                        isLoadingListItem = true,
                        isLoadingNextContent = false,
                    )
                }
            }
            try {
                // The first value of forceRefreshFlow is what gets passed to the repository as
                // isUnreadOnly.
                val isUnreadOnly = aquavastPreferencesDataStore.forceRefreshFlow().first()

                val result = contentRepository.fetchNews(isUnreadOnly = isUnreadOnly)

                mutableUiState.update {
                    // A successful load replaces the whole list, resets the loaded ids to the
                    // fetched items and clears every loading flag, including isVisibleLoadMore.
                    it.copy(
                        result = result,
                        allContentIds = result.contentIds,
                        loadedContentIds = result.items.map(Article::id),
                        isInitialLoading = false,
                        isLoadingListItem = false,
                        isLoadingNextContent = false,
                        isVisibleLoadMore = false,
                        isUnreadOnly = isUnreadOnly,
                        hasOpenedAboutNewsDialog = aquavastPreferencesDataStore.hasOpenedAboutNewsDialogFlow().first(),
                    )
                }
            } catch (exception: CancellationException) {
                // Rethrowing keeps coroutine cancellation working; without it the Throwable branch
                // below would report a cancelled load as an error.
                throw exception
            } catch (tr: Throwable) {
                // Only the list-item flag is cleared, so after a failed first load
                // isInitialLoading stays true.
                mutableUiState.update { it.copy(isLoadingListItem = false) }
                errorStateHolder.handleError(
                    tag = "FetchNews",
                    throwable = tr,
                    retry = { loadNews() },
                    fallback = {},
                )
            }
        }
    }

    private var loadNextJob: Job? = null

    fun loadNextPage() {
        // Nothing can be paged before loadNews has stored a result.
        val result = mutableUiState.value.result ?: return
        // Equal sizes mean every id has already been loaded.
        if (mutableUiState.value.allContentIds.size == uiState.value.loadedContentIds.size) {
            return
        }

        mutableUiState.value.also {
            // A page is skipped while any load is running, and also after a failed page until
            // loadNews clears isVisibleLoadMore.
            if (it.isInitialLoading || it.isLoadingNextContent || it.isLoadingListItem || it.isVisibleLoadMore) {
                return
            }
        }

        loadNextJob = viewModelScope.launch {
            mutableUiState.update {
                it.copy(
                    isLoadingNextContent = true,
                )
            }
            try {
                val allContentIds = uiState.value.allContentIds
                // List minus set keeps the order of allContentIds, so with 100 ids and 20 loaded
                // this takes ids 21 to 50.
                val targetContentIds = (allContentIds - uiState.value.loadedContentIds.toSet()).take(30)

                val items = contentRepository.fetchNewsItems(contentIds = targetContentIds)
                // New ids and items go after the loaded ones. For example, loaded [a, b] plus target
                // [c] gives [a, b, c]. The result was read once, before launch, and the items are
                // added to that copy.
                mutableUiState.update {
                    it.copy(
                        result = result.copy(
                            items = result.items + items,
                        ),
                        loadedContentIds = uiState.value.loadedContentIds + targetContentIds,
                        isLoadingNextContent = false
                    )
                }
            } catch (exception: CancellationException) {
                throw exception
            } catch (tr: Throwable) {
                // The failed ids stay out of loadedContentIds, so the same ids are requested again
                // by the next page load.
                mutableUiState.update {
                    it.copy(
                        isLoadingNextContent = false,
                        isVisibleLoadMore = true
                    )
                }
            }
        }
    }
    // endregion
}
