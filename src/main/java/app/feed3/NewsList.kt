/*
 * Compose UI for the news page and the list it shares with browsing history. It has a title bar
 * with an info icon, two dialogs and the list itself. ContentList splits contents into day groups.
 * Each group gets a header item and one row per content, followed by a paging footer. The position
 * handed to onOpen is the content's index in the whole list, not within its group. IpFilterDialog
 * edits a local choice and reports it only on OK.
 */
package app.feed3

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jaldavan.aquavast.R
import app.content2.ContentData
import app.nintendo.model.FavoriteIp
import app.support.ipLabel
import app.theme2.AppTheme
import app.ui.components.ConfirmDialog
import app.ui.components.ContentButton
import app.ui.components.RadioIcon
import app.ui.components.RemoteImage
import app.ui.components.Divider
import app.ui.dialog.SelectionListDialog
import app.ui2.safeClickable
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** The news page's bar: its title and the icon that opens the page's introduction. */
@Composable
fun NewsTopBar(onClickAbout: () -> Unit) {
    // The news bar is ScreenTitleBar with the news title, so every list page's bar has one layout.
    ScreenTitleBar(stringResource(R.string.news), onClickAbout)
}

/** A list page's bar (news, browsing history): the title, and an info icon. */
@Composable
fun ScreenTitleBar(title: String, onClickAbout: () -> Unit) {
    // The column stacks the divider under the bar, across the full width.
    Column(Modifier.fillMaxWidth()) {
        // The bar has a fixed 44 dp height and 18 dp side padding.
        Row(Modifier.fillMaxWidth().height(44.dp).padding(horizontal = 18.dp), verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f gives the title all the width the icon leaves, which pushes the icon to
            // the end.
            Text(title, Modifier.weight(1f), AppTheme.colors.setting.commonText, style = AppTheme.typography.headline.bold.md)
            // Padding comes before size in the chain, so the icon takes 40 dp of width. Only the
            // 32 dp box is clickable, because safeClickable follows size.
            Icon(
                painterResource(R.drawable.ic_info), stringResource(R.string.todo_name),
                Modifier.padding(start = 8.dp).size(32.dp).safeClickable(onClick = onClickAbout),
                AppTheme.colors.setting.commonText,
            )
        }
        Divider(AppTheme.colors.setting.commonSeparater)
    }
}

/** The introduction of the news page; closing it is reported to [onDismiss]. */
@Composable
fun AboutNewsDialog(onDismiss: () -> Unit) {
    ConfirmDialog(
        confirmText = stringResource(R.string.popup_ok), onConfirm = onDismiss, title = stringResource(R.string.news),
        message = stringResource(R.string.about_news_message), isEnabled = true, onDismiss = onDismiss,
    )
}

/** The IP filter's choice: none or one of the IPs; OK hands the choice to [onSelect]. */
@Composable
fun IpFilterDialog(selected: FavoriteIp?, onSelect: (FavoriteIp?) -> Unit, onDismiss: () -> Unit) {
    // remember has no key, so the choice starts from selected and is not reset if selected changes
    // while the dialog is open.
    var choice by remember { mutableStateOf(selected) }
    // One scroll state goes both to the dialog and to the column's verticalScroll, so both refer
    // to the same position.
    val scrollState = rememberScrollState()
    // Confirming passes the local choice to onSelect. Dismissing skips onSelect, so the caller's
    // selection stays as it was.
    SelectionListDialog(scrollState, { onSelect(choice) }, onDismiss) {
        // The list is capped at 280 dp; beyond that it scrolls.
        Column(Modifier.heightIn(max = 280.dp).verticalScroll(scrollState)) {
            (listOf(null) + FavoriteIp.all).forEach { ip ->
                Row(Modifier.fillMaxWidth().safeClickable { choice = ip }.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The null row is checked when no IP is chosen, because null equals a null
                    // choice.
                    RadioIcon(ip == choice, Modifier.size(24.dp))
                    // The null row shows the default label; the other rows use ipLabel.
                    Text(stringResource(ip?.let { ipLabel(it) } ?: R.string.favorite_ip_default), Modifier.padding(start = 8.dp))
                }
            }
        }
    }
}

/**
 * The news list: the contents grouped under their day, paged in as the end comes into view; a
 * failed page leaves a load-more button.
 */
@Composable
fun NewsList(
    uiState: NewsFeedViewModel.UiState,
    context: Context,
    onLoadNext: () -> Unit,
    onLoadMore: () -> Unit,
    onOpenContentDetail: (contentId: String, position: Int) -> Unit,
    onClickFavoriteToggle: (contentId: String, newIsFavorite: Boolean) -> Unit,
) {
    val contents = uiState.result?.contents
    // Until the first result exists, only a spinner is shown. The early return keeps ContentList
    // from being composed without data.
    if (contents == null) {
        Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() }
        return
    }
    // Only the content's id and its index in the flat list reach the caller.
    ContentList(contents, context, uiState.isLoadingNextContent, uiState.isVisibleLoadMore, onLoadNext, onLoadMore,
        { content, position -> onOpenContentDetail(content.id, position) }, onClickFavoriteToggle)
}

/** A list of contents under day headers (their opening day unless [dayOf] says), with the paging footer; shared by news and browsing history. */
@Composable
fun ContentList(
    contents: List<ContentData>,
    context: Context,
    isLoadingNext: Boolean,
    isVisibleLoadMore: Boolean,
    onLoadNext: () -> Unit,
    onLoadMore: () -> Unit,
    onOpen: (ContentData, Int) -> Unit,
    onClickFavoriteToggle: (contentId: String, newIsFavorite: Boolean) -> Unit,
    modifier: Modifier = Modifier,
    dayOf: (ContentData) -> Instant = { it.openedAt },
) {
    // The pattern comes from a localized string, and the zone is the device's own, so day
    // boundaries follow local time. The formatter is rebuilt on every recomposition.
    val format = DateTimeFormatter.ofPattern(context.getString(R.string.date_label_format)).withZone(ZoneId.systemDefault())
    // withIndex comes before groupBy so each item keeps its index in the full list. groupBy keeps
    // keys in order of first appearance. For example, days A, A, B, A give the groups A: [0, 1, 3]
    // and B: [2].
    val groups = contents.withIndex().groupBy { format.format(dayOf(it.value)) }
    // Paging is triggered by LoadMoreList through onLoadNext. The content gets 82 dp of bottom
    // padding.
    app.ui.components.LoadMoreList(modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 82.dp), onLoadNext = onLoadNext) {
        groups.forEach { (day, items) ->
            item { Text(day, Modifier.padding(start = 18.dp, top = 16.dp), AppTheme.colors.setting.commonTextSub) }
            // Each IndexedValue is split into its full-list position and the content.
            items(items) { (position, content) -> ContentRow(content, { onOpen(content, position) }, onClickFavoriteToggle) }
        }
        // The footer comes after every group, so it is always the last item.
        footer(isLoadingNext, isVisibleLoadMore, onLoadMore)
    }
}

/**
 * Adds one footer item, or none when neither loading nor load-more applies.
 */
private fun LazyListScope.footer(isLoadingNext: Boolean, isVisibleLoadMore: Boolean, onLoadMore: () -> Unit) {
    if (!isLoadingNext && !isVisibleLoadMore) return
    item {
        Box(Modifier.fillMaxWidth().padding(12.dp), Alignment.Center) {
            // Loading takes priority, so when both flags are true a spinner shows and the button
            // does not.
            if (isLoadingNext) CircularProgressIndicator() else ContentButton(stringResource(R.string.load_more), onLoadMore)
        }
    }
}

/** One content: thumbnail, series and title (bold while unread), and its favourite toggle. */
@Composable
private fun ContentRow(content: ContentData, onClick: () -> Unit, onClickFavoriteToggle: (String, Boolean) -> Unit) {
    // The clickable sits before the padding in the chain, so the padded margins are tappable too.
    Row(
        Modifier.fillMaxWidth().safeClickable(onClick = onClick).padding(horizontal = 18.dp, vertical = 8.dp),
        Arrangement.spacedBy(14.dp), Alignment.CenterVertically,
    ) {
        RemoteImage(content.clippedThumbnailImageUrl, Modifier.size(82.dp))
        // Weight 1f gives the text column the width between the 82 dp thumbnail and the heart.
        Column(Modifier.weight(1f)) {
            // An empty series title adds no line at all, so the title moves up.
            if (content.seriesTitle.isNotEmpty()) Text(content.seriesTitle, color = AppTheme.colors.setting.commonTextSub, maxLines = 1)
            // Unread contents are bold, read ones regular. Titles longer than two lines end in an
            // ellipsis.
            Text(
                content.title, color = AppTheme.colors.setting.commonText, maxLines = 2, overflow = TextOverflow.Ellipsis,
                style = if (content.isRead) AppTheme.typography.paragraph.reg.md else AppTheme.typography.paragraph.bold.md,
            )
        }
        // The heart has its own click, separate from the row. It sends the negated state, so a
        // favourite content reports false. It is drawn in a fixed ARGB colour when favourite and
        // in the sub text colour otherwise.
        Icon(
            painterResource(R.drawable.heart), stringResource(R.string.favorite_content),
            Modifier.size(32.dp).safeClickable { onClickFavoriteToggle(content.id, !content.isFavorite) },
            if (content.isFavorite) Color(0xFFE60012) else AppTheme.colors.setting.commonTextSub,
        )
    }
    // The divider is emitted after the Row in the same item, inset 18 dp on each side.
    Divider(AppTheme.colors.setting.commonSeparater, modifier = Modifier.padding(horizontal = 18.dp))
}
