/*
 * Builds the page part of the view model's UI state from loaded content data. update stops with an
 * error when a forced refresh meets unshareable content. Otherwise it reads resume, ready,
 * first-view and done flags, then builds the page model for the content's kind inside one
 * uiState.update. It passes an event page's expanded flag to the repository and launches
 * UriStateUpdater. The share URI comes from a separate update, so the page can appear before it.
 */
package app.contentdetail

import android.content.Context
import android.os.Build
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.viewModelScope
import app.content.Content
import app.error2.ErrorState
import app.errors.ErrorStateManager
import app.pagestate.FooterState
import app.pagestate.HeaderState
import app.util.findFirst
import java.util.ArrayList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PageStateUpdater(
    val forceRefresh: Boolean,
    val owner: ContentDetailViewModel,
    val appContext: Context,
) {
    suspend fun update(data: ContentDetailViewModel.ContentData) {
        // A forced refresh of unshareable content ends here: uiState is untouched and no share URI
        // is fetched.
        if (forceRefresh && !data.content.isShareable()) {
            owner.errorState.show(ErrorState.ContentSharePageExpired(0))
            return
        }
        val resumeValue = owner.playbackServiceAccessor.execute(data.content)
        // findFirst over readyFlow runs only when resumeValue is null, so a non-null resume
        // result, true or false, also serves as the ready flag.
        val isReady = resumeValue ?: findFirst(owner.repository.readyFlow())
        // These are read before uiState.update, because the update lambda can run more than once
        // if the state changes concurrently.
        val isFirstView = owner.repository.isFirstView()
        val isDone = owner.repository.isDone()
        owner.uiState.update { current ->
            val content = data.content
            // Both null and false give false here.
            val resumed = resumeValue == true
            val isFollowed = owner.repository.isFollowed(owner.contentId)
            val hasNext = data.nextContent != null
            // With no next content this is false.
            val nextAvailable = data.nextContent?.isAvailable() ?: false
            // The page model is chosen by the content's kind, one branch per shown subtype.
            val page = when (content) {
                is Content.Web -> {
                    // Web content of category 5 is loaded with a custom user agent.
                    val userAgent = if (content.categoryId == 5L) {
                        "com.example.viewer/3.0.0 (Android ${Build.VERSION.RELEASE})"
                    } else null
                    ContentPageUiModel.Web(
                        content,
                        content.id,
                        content.metadata,
                        content.title,
                        hasNext,
                        nextAvailable,
                        content.isMarked,
                        content.url,
                        HeaderState.Initial,
                        FooterState.Initial,
                        true,
                        userAgent,
                    )
                }
                is Content.Event -> ContentPageUiModel.Event.create(
                    content,
                    hasNext,
                    nextAvailable,
                    data.contentPremiere,
                    owner.dateTimeProvider,
                    owner.localeProvider,
                    appContext,
                    isFirstView,
                    isDone,
                    isReady,
                    resumed,
                    isFollowed,
                    HeaderState.Initial,
                    FooterState.Initial,
                )
                is Content.Movie -> {
                    // The third flag is true when there is no related item; the Movie model below
                    // gets the opposite flag alongside relatedItem.
                    val viewState = MovieViewState(content.title, hasNext, content.relatedItem == null, false)
                    ContentPageUiModel.Movie(
                        content,
                        content.id,
                        content.metadata,
                        content.title,
                        hasNext,
                        nextAvailable,
                        content.isMarked,
                        content.imageUrls,
                        content.publishedAt,
                        content.categoryId,
                        content.description,
                        viewState,
                        content.relatedItem != null,
                        content.relatedItem,
                        true,
                        true,
                        HeaderState.Initial,
                        FooterState.Initial,
                    )
                }
                is Content.Pages -> {
                    // The same direction goes to both the view state and the page model.
                    val direction = if (content.isLeftToRight) LayoutDirection.Ltr else LayoutDirection.Rtl
                    val size = content.imageUrls.size
                    // One error state per page.
                    val pageErrorStates = ArrayList<ErrorStateManager>(size)
                    // Builds one ErrorStateManager per image URL, each with a fresh
                    // PageErrorListener and the owner's reporter and presenter. For example, three
                    // URLs give three managers and an empty list gives none.
                    for (index in 0 until size) {
                        val listener = PageErrorListener()
                        val params = owner.errorStateParams
                        pageErrorStates.add(ErrorStateManager(params.reporter, params.presenter, listener))
                    }
                    // The page count is the image count and paging starts at 0. The last flag is
                    // true only when metadata exists and has a link URL.
                    val viewState = PagesViewState(
                        content.title,
                        hasNext,
                        false,
                        content.relatedItem == null,
                        size,
                        0,
                        direction,
                        content.metadata?.linkUrl != null,
                    )
                    // This also starts at page 0 with the same direction, matching the view state.
                    ContentPageUiModel.Pages(
                        content,
                        content.id,
                        content.metadata,
                        content.title,
                        hasNext,
                        nextAvailable,
                        content.isMarked,
                        content.imageUrls,
                        pageErrorStates,
                        content.publishedAt,
                        content.categoryId,
                        content.description,
                        viewState,
                        content.relatedItem != null,
                        content.relatedItem,
                        true,
                        HeaderState.Initial,
                        FooterState.Initial,
                        0,
                        direction,
                    )
                }
            }
            // Only page is replaced, so shareUri and the other fields keep their values.
            current.copy(page = page)
        }
        // The page is read back from uiState after the update, and only an Event page reports
        // isExpanded.
        val event = owner.uiState.value.page as? ContentPageUiModel.Event
        if (event != null) {
            owner.repository.updateExpanded(event.isExpanded())
        }
        // The job is launched rather than awaited, so update returns before the share URI is
        // fetched.
        owner.viewModelScope.launch { UriStateUpdater(data, owner).run() }
    }

    /**
     * Fetches the share URI for the content's share key and writes only shareUri into uiState.
     */
    class UriStateUpdater(val data: ContentDetailViewModel.ContentData, val viewModel: ContentDetailViewModel) {
        suspend fun run() {
            val uri = viewModel.repository.shareUri(data.content.shareKey())
            viewModel.uiState.update { current -> current.copy(shareUri = uri) }
        }
    }
}
