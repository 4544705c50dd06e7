/*
 * Hosts the IP selection screen. It collects the view model's UI and error state, renders the
 * selector through IpDetails, and drives side effects from that state. Selection and detail taps
 * go to the view model, which feeds new state back, and a completed selection is forwarded once to
 * the caller. An about-IP bottom sheet appears while the view model flag is set and plays its
 * video only when fully expanded.
 */
package app.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import com.jaldavan.aquavast.R
import app.analytics.observeFeedback as FeedbackEffect
import analytics.ScreenName
import app.favorites.ui.VideoPlayer
import app.nintendo.model.CharacterType
import app.support.rememberSystemBarsController
import app.theme2.LocalPageStyle
import app.theme2.PageContent
import app.theme2.AppTheme
import app.ui.components.AppModalBottomSheet
import app.ui.components.ErrorScreens.ErrorScreen
import app.ui.components.TextButton

/**
 * IP選択画面
 */
@Composable
fun IpSelectScreen(
    selectedIp: CharacterType = LocalPageStyle.current,
    viewModel: IpSelectViewModel = hiltViewModel<IpSelectViewModel, IpSelectViewModel.IpSelectViewModelFactory>(
        creationCallback = { factory -> factory.create(selectedIp) }
    ),
    onIpSelectCompleted: (CharacterType) -> Unit
) {
    // onIpSelectCompleted が再コンポーズ時に差し替わってもLaunchedEffectが
    // 古いラムダを参照することを避けるため参照を安定化する
    val latestOnIpSelectCompleted by rememberUpdatedState(onIpSelectCompleted)

    // Both flows are collected only while the lifecycle is at least STARTED, so updates pause in
    // the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val errorState by viewModel.errorStateHolder.state.collectAsStateWithLifecycle()

    // ナビゲーションバーの表示/非表示を制御
    val navController = rememberSystemBarsController()

    // Keyed on the selected IP: the navigation bar is hidden for ZELDA and SPLATOON and shown for
    // every other value, and nothing happens when the controller is null.
    LaunchedEffect(state.selectedIp) {
        val isZeldaOrSplatoon = state.selectedIp == CharacterType.ZELDA ||
                               state.selectedIp == CharacterType.SPLATOON
        navController?.setNavigationBarVisible(!isZeldaOrSplatoon)
    }

    FeedbackEffect(ScreenName.SKIN_IP_SETTING)

    // The collector runs in this effect's scope, so it ends when the screen leaves composition and
    // starts again when it comes back.
    LaunchedEffect(viewModel) {
        viewModel.showAboutIpSkinDialogFlow.collect {
            // Reads uiState.value at emission time, because the collected state captured by this
            // effect, which is keyed only on the view model, would be stale.
            viewModel.showIpDetails(viewModel.uiState.value.selectedIp)
        }
    }

    // Fires whenever isCompleted changes, including a first composition where it is already true,
    // so the caller receives completedIp once per transition rather than on every recomposition.
    LaunchedEffect(state.isCompleted) {
        if (state.isCompleted) {
            latestOnIpSelectCompleted(state.completedIp)
        }
    }

    IpDetails(
        selectedIp = state.selectedIp,
        onIpDetails = { ip -> viewModel.showIpDetails(ip) },
        onIpSelected = { viewModel.selectIp(it) }
    )

    if (errorState.errors.isNotEmpty()) {
        ErrorScreen(
            errorState.errors.first(),
            viewModel.errorStateHolder
        )
    }

    // ダイアログ表示（ViewModel のフラグのみで制御）
    if (state.shouldShowAboutIpSkinDialog) {
        // Any dismissal, whether by swipe, outside tap or the close button, is reported to the
        // view model that holds the flag.
        ShowDialog (
            onDismiss = { viewModel.dismissAboutIpSkinDialog() }
        )
    }
}

/**
 * Shows the about-IP video in a modal bottom sheet that skips the partially expanded state, so the
 * sheet is either hidden or fully expanded.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowDialog(
    onDismiss: () -> Unit
) {
    // Only the bottom safe-drawing inset is applied, keeping the close button above the navigation
    // bar or gesture area.
    val insets = WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom)
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // シートが完全に展開されている間だけ動画を再生する
    val isExpanded by remember(sheetState.currentValue) {
        // Keyed on currentValue, so the flag is recomputed only when the sheet settles in a new
        // state, not during a drag or animation.
        mutableStateOf(sheetState.currentValue == SheetValue.Expanded)
    }
    AppModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
    ) {
        DialogContent(
            enabled = isExpanded,
            modifier = Modifier.windowInsetsPadding(insets),
            onClickOK = {
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    // The completion handler runs even if the hide coroutine is cancelled, so
                    // onDismiss is called only when the sheet actually ended up hidden.
                    if (!sheetState.isVisible) {
                        onDismiss()
                    }
                }
            }
        )
    }
}

/**
 * Stacks the video, the description text and a fixed-width close button; enabled comes from
 * ShowDialog's expanded flag and goes straight to the player.
 */
@Composable
fun DialogContent(
    enabled: Boolean,
    modifier: Modifier,
    onClickOK: () -> Unit
) {
    Column(
        modifier = modifier
            .padding(top = 40.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        VideoPlayer(R.raw.ip_affiliation, enabled)

        Column (
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(start = 32.dp, top = 16.dp, end = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            androidx.compose.material3.Text(
                text = stringResource(R.string.about_ip_desc),
                color = AppTheme.colors.common.black,
                style = AppTheme.typography.paragraph.reg.md
            )

            Spacer(modifier = androidx.compose.ui.Modifier.height(32.dp))

            TextButton(
                text = stringResource(R.string.video_close),
                onClick = onClickOK,
                modifier = androidx.compose.ui.Modifier.width(274.dp)
            )
        }

    }
}

/**
 * Wraps the scaffold in PageContent for the selected IP, so selectedIp drives both that wrapper
 * and the selection shown inside it.
 */
@Composable
fun IpDetails(
    selectedIp: CharacterType,
    onIpDetails: (CharacterType) -> Unit,
    onIpSelected: (CharacterType) -> Unit,
) {
    PageContent(ip = selectedIp) {
        IpSelectScaffold(
            selectedIp = selectedIp,
            onIpSelected = onIpSelected,
            onIpDetails = onIpDetails
        )
    }
}
