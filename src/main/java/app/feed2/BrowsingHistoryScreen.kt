/*
 * Builds the browsing history screen in Compose. BrowsingHistoryScreen gets a Hilt view model,
 * collects its UI state and error state with lifecycle awareness, starts the first fetch, and
 * passes the state and view-model method references down to SpotScreenContent. SpotScreenContent
 * reads all data from that state and sends every user action out through callbacks. It keeps only
 * the visibility of the about dialog and the IP filter dialog in local state. FavoriteOnlyRow and
 * EmptyState are layout helpers that take plain values and callbacks.
 */
package app.feed2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jaldavan.aquavast.R
import analytics.ScreenName
import app.analytics.observeFeedback
import app.content.playback.LabeledCheckbox
import app.feed3.IpFilterDialog
import app.content.playback.ToggleIconButton
import app.content2.ContentData
import app.nintendo.model.FavoriteIp
import app.favorite.showPendingItemDialog
import app.feed3.ContentList
import app.theme2.AppTheme
import androidx.compose.foundation.layout.Box
import app.ui.components.Divider
import app.ui.components.ErrorScreens.ErrorScreen
import app.support.rememberSystemBarsController
import app.ui.components.TextButton
import app.ui2.safeClickable

/** Row with the favorite-only checkbox and the IP filter button. */
@Composable
fun FavoriteOnlyRow(
    isFavoriteOnly: Boolean,
    isVisible: Boolean,
    onFavoriteOnlyChanged: (Boolean) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 14.dp, end = 18.dp, bottom = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets the checkbox take all width the toggle button leaves free, and
        // wrapContentWidth(Start) keeps it at the left edge instead of stretching it, so the
        // button ends up at the right end of the row.
        LabeledCheckbox(
            stringResource(id = R.string.display_only_favorite_channels),
            isFavoriteOnly,
            onFavoriteOnlyChanged,
            Modifier
                .weight(1f)
                .wrapContentWidth(Alignment.Start),
        )
        // The toggle's state comes from isVisible. SpotScreenContent passes true whenever
        // uiState.ipFilter is non-null and opens the filter dialog from onClick.
        ToggleIconButton(isVisible, onClick)
    }
}

/**
 * The only state remembered here is which dialog is showing. Everything else comes from uiState,
 * and changes go back only through the callbacks, so the same UiState always draws the same screen
 * apart from the open dialogs.
 */
@Composable
fun SpotScreenContent(
    uiState: BrowsingHistoryViewModel.UiState,
    onClose: () -> Unit,
    onLoadNext: () -> Unit,
    onLoadMore: () -> Unit,
    onOpenContentDetail: (cd: ContentData, ref: List<String>) -> Unit,
    onClickRetryGetBrowsingHistory: () -> Unit,
    onCloseAboutDialog: () -> Unit,
    onClickFavoriteToggle: (contentId: String, isFavorite: Boolean) -> Unit,
    oFavoriteOnlyCheckChanged: (Boolean) -> Unit,
    onIpFilterChanged: (ip: FavoriteIp?) -> Unit,
) {
    val context = LocalContext.current

    // This is set true by the effect below or by the info icon, and set false only by the dialog's
    // dismiss callback.
    var showAboutDialog by remember { mutableStateOf(false) }
    var showIpFilterDialog by remember { mutableStateOf(false) }

    // Opens the about dialog while it has not been shown yet.
    LaunchedEffect(uiState.hasOpenedAboutBrowsingHistoryDialog) {
        // The effect is keyed on this flag, so the check runs again whenever the flag changes.
        // When it becomes true, nothing here closes an open dialog; closing is left to onDismiss.
        if (!uiState.hasOpenedAboutBrowsingHistoryDialog) {
            showAboutDialog = true
        }
    }

    if (showAboutDialog) {
        // Dismiss clears the local flag before reporting to the caller. The effect above only ever
        // sets the flag to true, so without this step the dialog would stay open.
        AboutDialog(
            onDismiss = {
                showAboutDialog = false
                onCloseAboutDialog()
            },
        )
    }

    if (showIpFilterDialog) {
        // The current filter is passed in as the starting selection. Choosing a value, which may
        // be null, reports it and closes the dialog. The second lambda only closes it and leaves
        // the filter unchanged.
        IpFilterDialog(
            uiState.ipFilter,
            { ip ->
                onIpFilterChanged(ip)
                showIpFilterDialog = false
            },
            { showIpFilterDialog = false },
        )
    }

    Scaffold(
        topBar = {
            Column {
                // statusBarsPadding comes first, so the 44dp bar sits below the status bar.
                // Background comes after the horizontal padding, so it fills only the inset area.
                Row(
                    modifier = Modifier
                        .statusBarsPadding()
                        .fillMaxWidth()
                        .height(44.dp)
                        .padding(horizontal = 18.dp)
                        .background(AppTheme.colors.setting.commonBg),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weight 1f lets the title take the remaining width, which pushes the info
                    // icon to the end of the bar.
                    Text(
                        text = stringResource(id = R.string.browsing_history_header),
                        modifier = Modifier.weight(1f),
                        color = AppTheme.colors.setting.commonText,
                        style = AppTheme.typography.headline.bold.md,
                    )
                    // Info icon reopens the about dialog
                    Icon(
                        painter = painterResource(id = R.drawable.ic_info),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(32.dp)
                            .safeClickable(onClick = { showAboutDialog = true }),
                        tint = AppTheme.colors.setting.commonText,
                    )
                }
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.setting.commonSeparater,
                )
            }
        },
        containerColor = AppTheme.colors.setting.commonBg,
    ) { innerPadding ->
        Box {
            // The system back gesture goes to onClose while this content is composed, instead of
            // the default back handling.
            BackHandler(onBack = onClose)
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
            ) {
                // The row's toggle state comes from whether a filter is set, and opening the
                // dialog is handled here without a round trip through the view model.
                FavoriteOnlyRow(
                    isFavoriteOnly = uiState.isFavoriteOnly,
                    isVisible = uiState.ipFilter != null,
                    onFavoriteOnlyChanged = oFavoriteOnlyCheckChanged,
                    onClick = { showIpFilterDialog = true },
                )
                // Weight 1f makes the list fill the height left under the filter row, inside the
                // Scaffold's inner padding.
                BrowsingHistoryList(
                    uiState = uiState,
                    context = context,
                    onLoadNext = onLoadNext,
                    onLoadMore = onLoadMore,
                    onOpenContentDetail = onOpenContentDetail,
                    onClickFavoriteToggle = onClickFavoriteToggle,
                    onClickRetry = onClickRetryGetBrowsingHistory,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

@Composable
fun BrowsingHistoryScreen(
    viewModel: BrowsingHistoryViewModel = hiltViewModel(),
    onOpenContentDetail: (cd: ContentData, ref: List<String>) -> Unit,
    onClose: () -> Unit,
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val errorStateManager = viewModel.errorStateManager
    // Error state has its own flow on the manager, separate from uiState, so errors can change
    // without a new UiState.
    val errorState by errorStateManager.state.collectAsStateWithLifecycle()

    observeFeedback(ScreenName.BrowsingHistory)

    val systemBarsController = rememberSystemBarsController()
    // Keyed on Unit, so the default bar colors are applied once each time this screen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        systemBarsController.applyDefaultColors()
    }

    // Keyed on the view model instance, so the fetch does not repeat on recomposition. It runs
    // again only if a different instance is supplied or the screen re-enters composition.
    LaunchedEffect(viewModel) {
        viewModel.fetchBrowsingHistory()
    }

    // Only the first error is passed on, together with the manager. There is no else branch, so
    // the normal content below is still composed while an error is shown.
    if (errorState.errors.isNotEmpty()) {
        ErrorScreen(errorState.errors.first(), errorStateManager, null)
    }

    // The dialog's third result value is dropped; only the content id and the accepted flag reach
    // the view model.
    showPendingItemDialog(
        uiState.aboutFavoriteContentDialogState,
        { contentId, isAccepted, _ -> viewModel.onPendingItemDialogResult(contentId, isAccepted) },
    )

    SpotScreenContent(
        uiState = uiState,
        onClose = onClose,
        onLoadNext = viewModel::loadNextContent,
        onLoadMore = viewModel::retryLoadMore,
        onOpenContentDetail = onOpenContentDetail,
        onClickRetryGetBrowsingHistory = viewModel::fetchBrowsingHistory,
        onCloseAboutDialog = viewModel::onCloseAboutDialog,
        onClickFavoriteToggle = viewModel::updateFavorite,
        oFavoriteOnlyCheckChanged = viewModel::oFavoriteOnlyCheckChanged,
        onIpFilterChanged = viewModel::onIpFilterChanged,
    )
}

/**
 * Shows one of two layouts. For example, isEmpty=true with isFiltered=false gives the icon and the
 * no-favorites text with no button; isEmpty=true with isFiltered=true adds the clear-filters
 * button, which calls onAction.
 */
@Composable
fun EmptyState(isEmpty: Boolean, isFiltered: Boolean, onAction: () -> Unit, modifier: Modifier) {
    if (isEmpty) {
        Column(
            modifier = modifier.padding(horizontal = 26.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_spot),
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                tint = AppTheme.colors.setting.commonTextSub,
            )
            Text(
                text = stringResource(id = R.string.no_favorite_spots),
                color = AppTheme.colors.setting.commonText,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.paragraph.bold.md,
            )
            if (isFiltered) {
                TextButton(
                    text = stringResource(id = R.string.clear_filters),
                    onClick = onAction,
                    color = AppTheme.colors.setting.commonBtnCircle1,
                    textColor = AppTheme.colors.setting.commonBg,
                    textStyle = AppTheme.typography.paragraph.reg.md,
                )
            }
        }
        // Returning early keeps the no-results text below from also being emitted when the list is
        // empty.
        return
    }
    // This is reached only when isEmpty is false. In that case isFiltered and onAction have no
    // effect, and the caller's modifier gets 16dp horizontal padding instead of 26dp.
    Text(
        text = stringResource(id = R.string.no_results_message),
        modifier = modifier.padding(horizontal = 16.dp),
        color = AppTheme.colors.setting.commonText,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.paragraph.reg.md,
    )
}
