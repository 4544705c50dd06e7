/*
 * The browsing-history screen: an introduction dialog and the list. The list takes its state from
 * the view model's UiState and draws the shared ContentList from feed3. When a content is opened,
 * the position ContentList reports is dropped. The ids of every loaded content are sent instead.
 * Day headers use browsedAt, falling back to openedAt.
 */
package app.feed2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jaldavan.aquavast.R
import app.content2.ContentData
import app.feed3.ContentList
import app.theme2.AppTheme
import app.ui.components.ConfirmDialog
import app.ui.components.ContentButton

/** The introduction of the browsing history; closing it is reported to [onDismiss]. */
@Composable
fun AboutDialog(onDismiss: () -> Unit) {
    // OK and dismissing both call onDismiss, so either way the dialog closes with the same effect.
    ConfirmDialog(
        confirmText = stringResource(R.string.popup_ok), onConfirm = onDismiss, title = stringResource(R.string.browsing_history_header),
        message = stringResource(R.string.about_browsing_history_message), isEnabled = true, onDismiss = onDismiss,
    )
}

/**
 * The browsing history: the contents read before under the day they were last read, paged in as
 * the end comes into view; an opened content brings the ids of the list for the detail's paging.
 */
@Composable
fun BrowsingHistoryList(
    uiState: BrowsingHistoryViewModel.UiState,
    context: Context,
    onLoadNext: () -> Unit,
    onLoadMore: () -> Unit,
    onOpenContentDetail: (cd: ContentData, ref: List<String>) -> Unit,
    onClickFavoriteToggle: (contentId: String, isFavorite: Boolean) -> Unit,
    onClickRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This is null both when no result has arrived yet and when the result has no contents.
    val contents = uiState.result?.contents
    // Order matters. The error check comes before the null check, so a failed first load shows
    // retry instead of an endless spinner. Empty is tested only once contents are known to be
    // non-null.
    when {
        // The message and retry button are centred vertically with 20 dp between them.
        uiState.shouldShowInitialLoadError -> Column(
            modifier.fillMaxSize(), Arrangement.spacedBy(20.dp, Alignment.CenterVertically), Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.no_results_message), color = AppTheme.colors.setting.commonText)
            ContentButton(stringResource(R.string.debug_retry), onClickRetry)
        }
        contents == null -> Box(modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() }
        // The empty state gets a flag that is true only when isFavoriteOrFiltered is false, plus a
        // lambda that does nothing.
        contents.isEmpty() -> EmptyState(!uiState.isFavoriteOrFiltered, false, {}, modifier.fillMaxSize())
        else -> ContentList(
            contents, context, uiState.isLoadingNextContent, uiState.isVisibleLoadMore, onLoadNext, onLoadMore,
            { content, _ -> onOpenContentDetail(content, contents.map { it.id }) }, onClickFavoriteToggle, modifier,
            dayOf = { it.browsedAt ?: it.openedAt },
        )
    }
}
