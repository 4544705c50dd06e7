/*
 * Holds the news-feed screen state in one MutableStateFlow of UiState and changes it from
 * coroutines in viewModelScope. refresh fetches the list with the stored filters and replaces the
 * result, cancelling any running refresh or page load first. loadMore fetches the next ids not yet
 * loaded, at most 30 at a time, and appends them. Favourite and dialog events come from the
 * favourite manager, and StateCollector folds them into the same state. Most writes use a
 * compareAndSet loop that retries on a fresh value until no other writer got in between. Failures
 * either become flags in the state or go to the error state holder with a retry action.
 */
package app.feed3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.EventSink
import app.calendar5.ContentsRepository as AppRepository
import app.calendar5.OptionStore
import app.calendar5.PushTokenApi
import app.content2.ContentData
import app.content2.News
import app.errors.ErrorHandler
import app.errors.ErrorStateManagerFactory
import app.favorite.DeleteConfirmDialogState
import app.favorite.FavoriteContentManager
import app.favorite.FavoriteContentManager.FavoriteEvent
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

class NewsFeedViewModel(
    errorStateHolderFactory: ErrorStateManagerFactory,
    private val analytics: EventSink,
    internal val contentBrowsingPreferencesRepository: OptionStore,
    private val contentRepository: AppRepository,
    internal val featureOnboardingStateRepository: PushTokenApi,
    internal val updateFavoriteContentViewModel: FavoriteContentManager,
) : ViewModel() {

  /**
   * Immutable snapshot of the screen, so every change is a copy that replaces the whole value in
   * uiStateStore.
   */
  data class UiState(
      val result: News? = null,
      val allContentIds: List<String> = emptyList(),
      val loadedContentIds: List<String> = emptyList(),
      val isInitialLoading: Boolean = true,
      val isLoadingListItem: Boolean = false,
      val isLoadingNextContent: Boolean = false,
      val isVisibleLoadMore: Boolean = false,
      val isUnreadOnly: Boolean = false,
      val isFavoriteOnly: Boolean = false,
      val ipFilter: FavoriteIp? = null,
      val hasOpenedAboutNewsDialog: Boolean = true,
      val shouldShowInitialLoadError: Boolean = false,
      val aboutFavoriteContentDialogState: PendingItemState = PendingItemState.Hide,
      val deleteContentFavoriteConfirmDialogState: DeleteConfirmDialogState =
          DeleteConfirmDialogState.Hide,
  ) {
    /**
     * This is true only when the list is settled and the fetched result has no contents. For
     * example, a refresh that returns an empty page leaves isInitialLoading and isLoadingListItem
     * false and contents empty, so this is true. It turns false again while the next refresh sets
     * isLoadingListItem, and it stays false while result is null.
     */
    val isEndReached =
        !isInitialLoading &&
            !shouldShowInitialLoadError &&
            !isLoadingListItem &&
            result != null &&
            result.contents.isEmpty()
    val hasIpFilter = ipFilter != null
  }

  /**
   * Kept so refresh can cancel the previous refresh and any page load before it starts; loadMore
   * only stores its job and never cancels one.
   */
  private var refreshJob: Job? = null
  private var loadMoreJob: Job? = null
  /**
   * Internal so helpers in this package, such as StateCollector, can write the state directly; the
   * UI reads only the read-only uiStateFlow view.
   */
  internal val uiStateStore = MutableStateFlow(UiState())
  val uiStateFlow: StateFlow<UiState> = uiStateStore.asStateFlow()

  /**
   * Receives the errors that are not turned into state flags, handled by the DefaultErrorHandler
   * given at creation.
   */
  internal val errorStateHolder =
      errorStateHolderFactory.create(ErrorHandler.DefaultErrorHandler())

  init {
    // Collects the favourite manager's stateFlow for as long as viewModelScope lives, so its
    // events reach uiStateStore even before the first refresh.
    viewModelScope.launch {
      updateFavoriteContentViewModel.stateFlow.collect(
          StateCollector<FavoriteEvent>(this@NewsFeedViewModel))
    }
  }

  fun refresh() {
    refreshJob?.cancel()
    loadMoreJob?.cancel()
    refreshJob = viewModelScope.launch {
      while (true) {
        val snapshot = uiStateStore.value
        // The first load keeps isInitialLoading as its only loading flag, so isLoadingListItem is
        // set only on later refreshes. Clearing isVisibleLoadMore and shouldShowInitialLoadError
        // removes the failure states of an earlier attempt.
        if (uiStateStore.compareAndSet(
            snapshot, snapshot.copy(isLoadingListItem = !uiStateStore.value.isInitialLoading,
                isLoadingNextContent = false, isVisibleLoadMore = false, shouldShowInitialLoadError = false))) {

          break
        }
      }
      try {
        // readItem gives the unread-only flag and loadOffset gives the favourites-only flag; both
        // are read again on every refresh, so the fetch uses the stored values.
        val isUnreadOnly = contentBrowsingPreferencesRepository.readItem()
        val isFavoriteOnly = contentBrowsingPreferencesRepository.loadOffset()
        val hasOpenedAboutNewsDialog = featureOnboardingStateRepository.getOnboardingState()
        val snapshot = uiStateStore.value
        // The IP filter lives only in the state, so it must be set before refresh is called.
        val ipFilter = snapshot.ipFilter
        val newsResult = contentRepository.fetchSettings(isUnreadOnly, isFavoriteOnly, ipFilter)
        while (true) {
          val current = uiStateStore.value
          // Replaces the result and both id lists together, so loadMore pages from this fetch's
          // ids only. For example, 75 ids overall with 30 contents returned gives 30 loaded ids.
          if (uiStateStore.compareAndSet(
              current,
              current.copy(
                  result = newsResult,
                  allContentIds = newsResult.allContentIds,
                  loadedContentIds = newsResult.contents.map { it.id() },
                  isInitialLoading = false,
                  isLoadingListItem = false,
                  isLoadingNextContent = false,
                  isUnreadOnly = isUnreadOnly,
                  isFavoriteOnly = isFavoriteOnly,
                  hasOpenedAboutNewsDialog = hasOpenedAboutNewsDialog,
              ))) {
            break
          }
        }
      } catch (e: CancellationException) {
        // Rethrown so a refresh cancelled by a newer refresh or by the scope ending is neither
        // reported nor written into the state.
        throw e
      } catch (e: Throwable) {
        uiStateStore.update { it.copy(isLoadingListItem = false) }
        // Network and wrapped exceptions set the initial-load error flag. Any other error goes to
        // the error holder with refresh as its retry and an empty second callback.
        if (e is NetworkException || e is WrappedException) {
          while (true) {
            val current = uiStateStore.value
            if (uiStateStore.compareAndSet(
                current, current.copy(shouldShowInitialLoadError = true))) {
              break
            }
          }
        } else {
          errorStateHolder.reportErrorMessage(
              "FetchNews", e, { refresh() }, {})
        }
      }
    }
  }

  fun loadMore() {
    val snapshot = uiStateStore.value
    // Nothing is paged before a first result exists.
    val news = snapshot.result ?: return
    // All ids are already loaded, for example 75 of 75, so there is no next page.
    if (snapshot.allContentIds.size == uiStateFlow.value.loadedContentIds.size) {
      return
    }
    // Skips a new page while any load is running, or while a failed page waits for retryLoadMore.
    if (snapshot.isInitialLoading ||
        snapshot.isLoadingNextContent ||
        snapshot.isLoadingListItem ||
        snapshot.isVisibleLoadMore) {
      return
    }
    loadMoreJob = viewModelScope.launch {
      while (true) {
        val current = uiStateStore.value
        if (uiStateStore.compareAndSet(current, current.copy(isLoadingNextContent = true))) {

          break
        }
      }
      try {
        val snapshotState = uiStateFlow.value
        val snapshotAllIds = snapshotState.allContentIds
        val snapshotLoadedIds = snapshotState.loadedContentIds
        // The next page is the first 30 ids, in allContentIds order, that are not yet loaded. With
        // 75 ids and 30 loaded it takes ids 31 to 60, and the call after that takes the last 15.
        val nextIds = (snapshotAllIds - snapshotLoadedIds.toSet()).take(30)
        val newContents = contentRepository.loadSubscriptions(nextIds)
        while (true) {
          val current = uiStateStore.value
          // The new page is placed after the existing contents and ids.
          if (uiStateStore.compareAndSet(
              current,
              current.copy(
                  result = news.withContents(news.contents + newContents),
                  loadedContentIds = uiStateFlow.value.loadedContentIds + nextIds,
                  isLoadingNextContent = false,
              ))) {
            break
          }
        }
      } catch (e: CancellationException) {
        throw e
      } catch (e: Throwable) {
        // A failed page keeps what was already loaded and sets isVisibleLoadMore, which blocks
        // loadMore until retryLoadMore clears it.
        while (true) {
          val current = uiStateStore.value
          if (uiStateStore.compareAndSet(
              current, current.copy(isLoadingNextContent = false, isVisibleLoadMore = true))) {
            break
          }
        }
      }
    }
  }

  fun updateFavorite(
      contentId: String?,
      isFavorite: Boolean,
  ) {
    viewModelScope.launch {
      // A null contentId ends the coroutine at once, so no favourite update is made.
      FavoriteUpdateContinuation(this@NewsFeedViewModel, contentId ?: return@launch, isFavorite)()
    }
  }

  /** The unread-only filter: stored, then the list is fetched again. */
  fun onUnreadOnlyCheckChanged(isUnreadOnly: Boolean) {
    viewModelScope.launch { SyncToggleContinuation(this@NewsFeedViewModel, isUnreadOnly)() }
  }

  /** The favourites-only filter: stored, then the list is fetched again. */
  fun onFavoriteOnlyCheckChanged(isFavoriteOnly: Boolean) {
    viewModelScope.launch { NotificationToggleContinuation(this@NewsFeedViewModel, isFavoriteOnly)() }
  }

  /** The IP filter (null for none) is held in the state, then the list is fetched again. */
  fun onIpFilterChanged(ip: FavoriteIp?) {
    // Set first because refresh reads ipFilter from the current state when it fetches.
    uiStateStore.update { it.copy(ipFilter = ip) }
    refresh()
  }

  /** The news introduction was closed: it is marked shown in the store, so it does not come back. */
  fun onCloseAboutDialog() {
    viewModelScope.launch { updateViewState() }
  }

  /** The load-more control after a failed page: paging starts again. */
  fun retryLoadMore() {
    // Must be cleared first, because loadMore returns early while isVisibleLoadMore is true.
    uiStateStore.update { it.copy(isVisibleLoadMore = false) }
    loadMore()
  }

  /** The answer to the favourite introduction: the favourite is applied only when accepted. */
  fun onPendingItemDialogResult(contentId: String, isAccepted: Boolean) {
    viewModelScope.launch { reloadCoroutine(contentId, isAccepted) }
  }

  /** A content opened from the list is marked read on the backend and in the list. */
  fun markAsRead(contentId: String) {
    viewModelScope.launch {
      try {
        // The backend call comes first. Only if it succeeds is the matching item replaced by a
        // read copy; a failure leaves the list as it was and offers markAsRead again as the retry.
        contentRepository.updateContentTitle(contentId)
        uiStateStore.update { state ->
          state.copy(result = state.result?.withContents(state.result.contents.map {
            if (it.id == contentId) ContentData.copy(it, isRead = true) else it
          }))
        }
      } catch (e: CancellationException) {
        throw e
      } catch (e: Throwable) {
        errorStateHolder.reportErrorMessage("MarkAsRead", e, { markAsRead(contentId) }, {})
      }
    }
  }
}
