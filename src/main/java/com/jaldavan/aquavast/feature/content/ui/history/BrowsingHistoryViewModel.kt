/*
 * Keeps the state for a browsing history screen. getBrowsingHistory fetches the first page
 * together with the full list of content ids, and loadNext then fetches the remaining ids in
 * batches of up to 30 and appends them. Both publish through one MutableStateFlow, exposed
 * read-only as uiStateFlow. A failed first load goes to errorStateHolder, while a failed page load
 * sets isVisibleLoadMore. loadNext does nothing until a first load has stored a result.
 */
package com.jaldavan.aquavast.feature.content.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldavan.aquavast.data.datastore.AquavastPreferencesDataStore
import com.jaldavan.aquavast.data.repository.ContentRepository
import com.jaldavan.aquavast.feature.common.error.ErrorState
import com.jaldavan.aquavast.feature.common.error.ErrorStateHolderFactory
import com.jaldavan.aquavast.feature.content.model.BrowsingHistoryPage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BrowsingHistoryViewModel(
    private val contentRepository: ContentRepository,
    private val aquavastPreferencesDataStore: AquavastPreferencesDataStore,
    errorStateHolderFactory: ErrorStateHolderFactory
) : ViewModel() {

    /**
     * Paging is finished when allContentIds and loadedContentIds have the same size. Setting
     * isVisibleLoadMore to true stops further loadNext calls until a successful getBrowsingHistory
     * clears it.
     */
    data class UiState(
        val result: BrowsingHistoryPage? = null,
        val allContentIds: List<String> = emptyList(),
        val loadedContentIds: List<String> = emptyList(),
        val isInitialLoading: Boolean = true,
        val isLoadingNextContent: Boolean = false,
        val isVisibleLoadMore: Boolean = false,
        val closeRequiredOnError: Boolean = false,
        val hasOpenedAboutBrowsingHistoryDialog: Boolean = true
    )

    private val uiState = MutableStateFlow(UiState())
    val uiStateFlow = uiState.asStateFlow()
    val errorStateHolder = errorStateHolderFactory.create(ErrorState.Initial())

    private var browsingHistoryJob: Job? = null
    private var loadNextJob: Job? = null

    fun getBrowsingHistory() {
        // Both jobs are cancelled so that a page load started from the old result cannot append
        // items to the refreshed one.
        browsingHistoryJob?.cancel()
        loadNextJob?.cancel()
        browsingHistoryJob = viewModelScope.launch {
            // On a refresh, the loading flag is cleared here, because a cancelled loadNextJob
            // never reaches its own reset.
            if (!uiState.value.isInitialLoading) {
                uiState.update { currentUiState -> currentUiState.copy(isLoadingNextContent = false) }
            }
            try {
                val result = contentRepository.fetchBrowsingHistory()
                uiState.update { currentUiState ->
                    val allContentIds = result.ids
                    val loadedContentIds = result.items.map { it.id() }
                    currentUiState.copy(
                        result = result,
                        allContentIds = allContentIds,
                        loadedContentIds = loadedContentIds,
                        isInitialLoading = false,
                        isLoadingNextContent = false,
                        isVisibleLoadMore = false,
                        hasOpenedAboutBrowsingHistoryDialog = aquavastPreferencesDataStore.data.first()
                    )
                }
            } catch (e: CancellationException) {
                // Rethrowing keeps the cancellations made by getBrowsingHistory from being
                // reported as errors.
                throw e
            } catch (e: Throwable) {
                // Retry runs the whole fetch again, and close only sets closeRequiredOnError for
                // the screen to act on.
                errorStateHolder.handleError(
                    tag = "FetchBrowsingHistory",
                    throwable = e,
                    onRetry = { getBrowsingHistory() },
                    onClose = {
                        uiState.update { currentUiState -> currentUiState.copy(closeRequiredOnError = true) }
                    }
                )
            }
        }
    }

    fun loadNext() {
        val result = uiState.value.result ?: return
        // For example, with 75 ids and 15 on the first page, two calls load 30 each, which brings
        // the count to 75, and the third call returns here.
        if (uiState.value.allContentIds.size == uiStateFlow.value.loadedContentIds.size) return

        // すでに読み込み中の場合はスキップ
        if (uiState.value.isInitialLoading || uiState.value.isLoadingNextContent || uiState.value.isVisibleLoadMore) return

        loadNextJob = viewModelScope.launch {
            uiState.update { currentUiState -> currentUiState.copy(isLoadingNextContent = true) }

            try {
                val latestUiState = uiStateFlow.value
                // The subtraction keeps the order of allContentIds, so each batch continues where
                // the loaded list ends.
                val nextContentIds = (latestUiState.allContentIds - latestUiState.loadedContentIds).take(30)

                val newContentItems = contentRepository.loadContents(nextContentIds)

                uiState.update { currentUiState ->
                    currentUiState.copy(
                        result = result.copy(
                            items = result.items + newContentItems
                        ),
                        loadedContentIds = uiStateFlow.value.loadedContentIds + nextContentIds,
                        isLoadingNextContent = false
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Because isVisibleLoadMore is now true, the guard above blocks automatic paging
                // after this failure.
                uiState.update { currentUiState ->
                    currentUiState.copy(
                        isLoadingNextContent = false,
                        isVisibleLoadMore = true
                    )
                }
            }
        }
    }
}
