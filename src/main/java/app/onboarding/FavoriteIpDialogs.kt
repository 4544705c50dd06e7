/*
 * Composables for the onboarding step where favorite IPs are chosen. FavoriteIpSelectScreen
 * collects the view model's UI and error state, starts a fetch of favorite IPs, and passes the
 * selection callbacks down to FavoriteIpSelectContent, which places the body inside a Scaffold.
 * When the UI state reports completion, the screen calls its completion callback. When the state
 * asks for the explanation, AboutFavoriteIpDialog opens a bottom sheet with a video, a message and
 * an OK button. Pressing OK hides the sheet first and calls the dismissal callback only after the
 * hide has finished.
 */
package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.jaldavan.aquavast.R
import app.nintendo.model.FavoriteIp
import analytics.ScreenName
import app.analytics.observeFeedback
import app.favorites.ui.VideoPlayer
import app.theme2.AppThemes
import app.ui.components.AppModalBottomSheet
import app.ui.components.ErrorScreens.ErrorScreen
import app.ui.components.TextButton
import app.support.rememberSystemBarsController
import kotlinx.coroutines.launch

@Composable
internal fun AboutFavoriteIpContent(
    isExpanded: Boolean,
    modifier: Modifier,
    onClickOK: () -> Unit
) {
    Column(
        modifier = modifier.padding(top = 40.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Playback follows isExpanded, so the video plays only while the sheet rests fully open
        // and stays paused in every other sheet state.
        VideoPlayer(resId = R.raw.explanation_vpn_favorites, playWhenReady = isExpanded)
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(start = 32.dp, top = 16.dp, end = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.favoriteIPList_notAvailable_explanation_message),
                color = AppThemes.colors.common.black,
                style = AppThemes.typography.paragraph.reg.md,
            )
            Spacer(modifier = Modifier.height(32.dp))
            TextButton(text = stringResource(R.string.btn_ok), onClick = onClickOK, modifier = Modifier.width(274.dp))
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AboutFavoriteIpDialog(onDismiss: () -> Unit) {
    val bottomInsets = WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)
    // Skipping the partially expanded state sends the sheet straight to Expanded, so there is no
    // half-height stage in which the video would stay paused.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    AppModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        // This is read inside the sheet content, so it is recomputed as the sheet's settled value
        // changes. It is true only at Expanded.
        val isExpanded = sheetState.currentValue == SheetValue.Expanded
        // Hide the sheet first, then report the dismissal
        val onClickOK: () -> Unit = remember(scope, sheetState, onDismiss) {
            {
                // invokeOnCompletion also runs when the launched job is cancelled, for example if
                // the scope leaves composition mid-hide, so onDismiss still fires in that case.
                scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
            }
        }
        AboutFavoriteIpContent(
            isExpanded = isExpanded,
            modifier = Modifier.windowInsetsPadding(bottomInsets),
            onClickOK = onClickOK
        )
    }
}

@Composable
fun FavoriteIpSelectScreen(viewModel: OnboardingViewModel = hiltViewModel(), isExpanded: Boolean, onFavoriteIpSelectCompleted: () -> Unit, onBack: (() -> Unit)? = null) {
    // Wrapping the callback lets the completion effect below call the latest lambda without
    // restarting when the caller passes a new one.
    val currentOnComplete by rememberUpdatedState(onFavoriteIpSelectCompleted)
    val uiState by viewModel.uiState.collectAsState()
    val errorStateHolder = viewModel.errorStateHolder
    val errorState by errorStateHolder.state.collectAsState()
    val systemBarsController = rememberSystemBarsController()
    // With a Unit key this runs once when the screen enters composition. A null controller makes
    // it do nothing.
    LaunchedEffect(Unit) {
        systemBarsController?.setSystemBarsVisible(true)
    }

    // Keyed on the view model, so the fetch starts once for each view model instance. It runs in
    // viewModelScope rather than the effect's scope, so leaving this screen does not cancel it.
    LaunchedEffect(key1 = viewModel) {
        viewModel.viewModelScope.launch {
            viewModel.fetchFavoriteIps()
        }
    }

    observeFeedback(screenName = ScreenName.FAVORITE_IPS_SETTING)

    // The effect restarts only when isCompleted changes, so a true value that persists across
    // recompositions triggers the callback once, not on every recomposition.
    LaunchedEffect(key1 = uiState.isCompleted) {
        if (uiState.isCompleted) {
            currentOnComplete.invoke()
        }
    }

    FavoriteIpSelectContent(
        isFetching = uiState.isFetching,
        hasSelectedFavoriteIps = uiState.hasSelectedFavoriteIps,
        isExpanded = isExpanded,
        selectedFavoriteIps = uiState.selectedFavoriteIps,
        onFavoriteIpSelectChanged = viewModel::onFavoriteIpSelectChanged,
        onFavoriteIpSelectDecided = viewModel::onFavoriteIpSelectDecided,
        onBack = onBack
    )

    // Only the first queued error is shown at a time, together with its holder.
    if (errorState.errors.isNotEmpty()) {
        ErrorScreen(errorState.errors.first(), errorStateHolder, null)
    }

    // While the flag is set, the sheet is drawn over the content, and dismissing it is reported to
    // the view model.
    if (uiState.shouldShowAboutFavoriteIpDialog) {
        AboutFavoriteIpDialog(onDismiss = viewModel::dismissAboutFavoriteIpDialog)
    }
}

@Composable
fun FavoriteIpSelectContent(
    isFetching: Boolean,
    hasSelectedFavoriteIps: Boolean,
    isExpanded: Boolean,
    selectedFavoriteIps: Set<FavoriteIp>,
    onFavoriteIpSelectChanged: (FavoriteIp, Boolean) -> Unit,
    onFavoriteIpSelectDecided: () -> Unit,
    onBack: (() -> Unit)?
) {
    // The Scaffold's content padding is forwarded as the body's modifier, so the body is laid out
    // inside the area the Scaffold reserves.
    Scaffold(containerColor = AppThemes.colors.common.bgWhite) { contentPadding ->
        FavoriteIpSelectBody(
            isFetching = isFetching,
            hasSelectedFavoriteIps = hasSelectedFavoriteIps,
            isExpanded = isExpanded,
            selectedFavoriteIps = selectedFavoriteIps,
            onFavoriteIpSelectChanged = onFavoriteIpSelectChanged,
            onFavoriteIpSelectDecided = onFavoriteIpSelectDecided,
            onBack = onBack,
            modifier = Modifier.padding(contentPadding)
        )
    }
}
