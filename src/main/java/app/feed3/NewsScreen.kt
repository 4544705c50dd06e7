/*
 * Builds the news feed screen in Compose. NewsScreen collects the view model's UI state and error
 * state, loads the feed once if nothing is loaded yet, shows the oldest pending error, and turns
 * each user action into a view model call. Opening an item marks it read before navigating to it.
 * NewsContent keeps its own visibility flags for the about and IP filter dialogs. It lays out a
 * filter row above either a full-size error view or the list, and sends the back gesture to
 * onClose. FilterSection and ErrorState hold no state of their own and draw only from their
 * parameters.
 */
package app.feed3

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics.observeFeedback
import app.content.playback.LabeledCheckbox
import com.jaldavan.aquavast.R
import app.favorite.showPendingItemDialog
import app.content.playback.ToggleIconButton
import app.nintendo.model.FavoriteIp
import analytics.ScreenName
import app.theme2.AppTheme
import app.ui.components.ContentButton
import app.ui.components.ErrorScreens.ErrorScreen

@Composable
internal fun NewsScreen(
    viewModel: NewsFeedViewModel = hiltViewModel(),
    onOpenContentDetail: (contentId: String, position: Int) -> Unit,
    onClose: () -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // screen stops observing the flow while it is in the background.
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val errorStateManager = viewModel.errorStateHolder
    val errorState by errorStateManager.state.collectAsStateWithLifecycle()
    observeFeedback(ScreenName.NEWS)
    // The cast requires the composition's context to be the Activity itself; any other context
    // type throws ClassCastException here.
    val context = LocalContext.current as Activity

    val window = context.window
    val decorView = window.decorView
    val windowInsetsController = WindowInsetsControllerCompat(window, decorView)
    // Keyed on Unit, so this runs once each time the screen enters composition. Setting light
    // status bars switches the status bar icons to dark, which suits a light background.
    LaunchedEffect(Unit) {
        windowInsetsController.isAppearanceLightStatusBars = true
    }
    // The effect is keyed on the view model instance, so it does not rerun on recomposition. It
    // reads uiState once at launch, so coming back to an already loaded feed does not fetch it
    // again.
    LaunchedEffect(viewModel) {
        if (uiState.result == null) {
            viewModel.refresh()
        }
    }

    // Only the oldest pending error is shown at a time
    if (errorState.errors.isNotEmpty()) {
        ErrorScreen(errorState.errors.first(), errorStateManager, null)
    }

    // The third callback argument is ignored; only the item and the accept flag reach the view
    // model.
    showPendingItemDialog(uiState.aboutFavoriteContentDialogState) { item, isAccepted, _ ->
        viewModel.onPendingItemDialogResult(item, isAccepted)
    }

    // The detail callback marks the item read before navigating, so the read state is updated even
    // if navigation leaves this screen. onLoadNext is wired to loadMore and onLoadMore to
    // retryLoadMore.
    NewsContent(
        uiState,
        onClose,
        onLoadNext = viewModel::loadMore,
        onLoadMore = viewModel::retryLoadMore,
        onOnlyUnreadCheckChanged = viewModel::onUnreadOnlyCheckChanged,
        onOnlyFavoriteCheckChanged = viewModel::onFavoriteOnlyCheckChanged,
        onIpFilterChanged = viewModel::onIpFilterChanged,
        onOpenContentDetail = { contentId, position ->
            viewModel.markAsRead(contentId)
            onOpenContentDetail(contentId, position)
        },
        onCloseAboutDialog = viewModel::onCloseAboutDialog,
        onClickRetryGetNews = viewModel::refresh,
        onClickFavoriteToggle = viewModel::updateFavorite,
    )
}

@Composable
fun NewsContent(
    uiState: NewsFeedViewModel.UiState,
    onClose: () -> Unit,
    onLoadNext: () -> Unit,
    onLoadMore: () -> Unit,
    onOnlyUnreadCheckChanged: (Boolean) -> Unit,
    onOnlyFavoriteCheckChanged: (Boolean) -> Unit,
    onIpFilterChanged: (FavoriteIp?) -> Unit,
    onOpenContentDetail: (contentId: String, position: Int) -> Unit,
    onCloseAboutDialog: () -> Unit,
    onClickRetryGetNews: () -> Unit,
    onClickFavoriteToggle: (contentId: String, newIsFavorite: Boolean) -> Unit,
) {
    val context = LocalContext.current

    // Whether the about dialog is visible is local to this composable. It is separate from
    // uiState.hasOpenedAboutNewsDialog, which only decides whether the dialog opens automatically.
    var hasOpenedAboutNewsDialog by remember { mutableStateOf(false) }
    // This flag means the filter dialog is open. It is not uiState.hasIpFilter, which tells the
    // toggle whether a filter is active.
    var hasIpFilter by remember { mutableStateOf(false) }

    // Whenever the state reports the dialog has never been opened, the dialog is forced open. When
    // that value later becomes true the effect reruns and does nothing, which leaves the top bar's
    // about button as the only way to reopen it.
    LaunchedEffect(uiState.hasOpenedAboutNewsDialog) {
        if (!uiState.hasOpenedAboutNewsDialog) {
            hasOpenedAboutNewsDialog = true
        }
    }

    if (hasOpenedAboutNewsDialog) {
        // Closing notifies the view model first, so it can record that the dialog was seen, and
        // then hides the dialog locally.
        AboutNewsDialog {
            onCloseAboutDialog()
            hasOpenedAboutNewsDialog = false
        }
    }

    if (hasIpFilter) {
        // Picking a filter, which may be null, applies it and closes the dialog. Dismissing closes
        // the dialog without calling onIpFilterChanged.
        IpFilterDialog(
            uiState.ipFilter,
            { ip ->
                onIpFilterChanged(ip)
                hasIpFilter = false
            },
            { hasIpFilter = false },
        )
    }

    // The BackHandler inside the content takes over the system back gesture for as long as this
    // screen is composed and calls onClose instead.
    Scaffold(
        topBar = {
            NewsTopBar(onClickAbout = { hasOpenedAboutNewsDialog = true })
        },
        containerColor = AppTheme.colors.setting.commonBg,
    ) { innerPadding ->
        BackHandler(onBack = onClose)
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
        ) {
            FilterSection(
                isUnreadOnly = uiState.isUnreadOnly,
                isFavoriteOnly = uiState.isFavoriteOnly,
                hasIpFilter = uiState.hasIpFilter,
                onUnreadOnlyCheckChanged = onOnlyUnreadCheckChanged,
                onFavoriteOnlyCheckChanged = onOnlyFavoriteCheckChanged,
                onIpFilterClick = { hasIpFilter = true },
            )
            // An initial load failure replaces only the list. The filter row stays visible, and
            // retry calls the same refresh used for the first load.
            if (uiState.shouldShowInitialLoadError) {
                ErrorState(
                    showRetryButton = true,
                    onRetry = onClickRetryGetNews,
                    modifier = Modifier.fillMaxSize(),
                )
            } else {
                NewsList(
                    uiState = uiState,
                    context = context,
                    onLoadNext = onLoadNext,
                    onLoadMore = onLoadMore,
                    onOpenContentDetail = onOpenContentDetail,
                    onClickFavoriteToggle = onClickFavoriteToggle,
                )
            }
        }
    }
}

@Composable
fun FilterSection(
    isUnreadOnly: Boolean,
    isFavoriteOnly: Boolean,
    hasIpFilter: Boolean,
    onUnreadOnlyCheckChanged: (Boolean) -> Unit,
    onFavoriteOnlyCheckChanged: (Boolean) -> Unit,
    onIpFilterClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 14.dp, end = 18.dp, bottom = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The first checkbox is capped at 168dp. The favorite checkbox has weight, so in a Row it
        // is measured last: it takes whatever width the capped checkbox and the toggle leave, and
        // its content stays left-aligned within that space.
        LabeledCheckbox(
            label = stringResource(R.string.archive_onlyNotYet),
            isChecked = isUnreadOnly,
            onCheckChanged = onUnreadOnlyCheckChanged,
            modifier = Modifier.widthIn(max = 168.dp),
        )
        Spacer(modifier = Modifier.width(12.dp))
        LabeledCheckbox(
            label = stringResource(R.string.news_onlyImportantFavicon),
            isChecked = isFavoriteOnly,
            onCheckChanged = onFavoriteOnlyCheckChanged,
            modifier = Modifier
                .weight(1f)
                .wrapContentWidth(Alignment.Start),
        )
        Spacer(modifier = Modifier.width(12.dp))
        // checked shows whether a filter is currently applied. Tapping only opens the dialog; it
        // does not change the filter directly.
        ToggleIconButton(
            checked = hasIpFilter,
            onClick = onIpFilterClick,
        )
    }
}

@Composable
fun ErrorState(
    showRetryButton: Boolean,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    // spacedBy with CenterVertically puts 20dp gaps between the icon, message and button and
    // centers the whole group vertically inside the caller's modifier size.
    Column(
        modifier = modifier.padding(horizontal = 26.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(R.drawable.solid_check_card),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            tint = AppTheme.colors.setting.commonTextSub,
        )
        Text(
            text = stringResource(R.string.error_initialIncomplete_message),
            color = AppTheme.colors.setting.commonTextSub,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.paragraph.reg.md,
        )
        // The only caller in this screen passes true, so the retry button is always shown there.
        if (showRetryButton) {
            ContentButton(
                text = stringResource(R.string.debug_retry),
                onClick = onRetry,
                containerColor = AppTheme.colors.setting.commonBtnCircle1,
                contentColor = AppTheme.colors.setting.commonBg,
                textStyle = AppTheme.typography.paragraph.bold.md,
            )
        }
    }
}
