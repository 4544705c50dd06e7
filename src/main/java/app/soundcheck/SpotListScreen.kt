/*
 * Shows the spot list. While loading it draws two placeholder rows, and afterwards a centred lazy
 * column of ChoiceItems. SpotListScreen collects the view model's UI and error state, then starts
 * repository collection that writes mapped spots into the view model's uiState and clears
 * isLoading. It also draws the first error, if there is one, and records screen feedback.
 * SpotListContent is stateless and draws only from the UiState and callbacks it is given, handing
 * each row a SpotClickHandler that passes the row's spot to the navigation callback.
 */
package app.soundcheck

import com.jaldavan.aquavast.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.about.ChoiceItem
import app.about.ChoiceItemPlaceholder
import app.analytics.observeFeedback
import app.mapper2.toApp
import app.spot.SoundCheckInput
import app.spot.SpotNavigationType
import app.theme2.AppTheme
import androidx.compose.foundation.layout.statusBarsPadding
import app.ui.components.Divider
import app.ui.components.ErrorScreens
import app.ui.components.HeaderComponents.HeaderBar
import analytics.ScreenName
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A screen displays a list of available Spots.
 */
@Composable
internal fun SpotListScreen(
    viewModel: SpotListViewModel = hiltViewModel(),
    onNavigationUp: () -> Unit,
    onNavigateSpotDetail: (SoundCheckInput) -> Unit,
) {
    // Collection is tied to the lifecycle, so new UiState values recompose this screen only while
    // it is at least started.
    val uiState: SpotListViewModel.UiState by viewModel.state.collectAsStateWithLifecycle()
    val errorState by viewModel.errorStateHolder.scope.collectAsStateWithLifecycle()

    // Keyed on Unit, so the effect starts once each time the screen enters composition and is not
    // restarted by recomposition.
    LaunchedEffect(Unit) {
        // Launched in this effect's scope, so collection stops when this effect leaves
        // composition and starts again when it re-enters.
        launch {
            // A null emission counts as an empty list: null gives isLoading false and spots empty,
            // so the screen shows no rows instead of placeholders.
            viewModel.spotRepository.getForecasts().collect { spots ->
                viewModel.uiState.update { it.copy(isLoading = false, spots = spots.orEmpty().map { spot -> spot.toApp() }) }
            }
        }
    }

    // Only the first queued error is shown. It is drawn alongside the list content below, not in
    // place of it.
    if (errorState.errors.isNotEmpty()) {
        ErrorScreens.ErrorScreen(
            errorState = errorState.errors.first(),
            errorUiListener = viewModel.errorStateHolder,
        )
    }

    observeFeedback(ScreenName.SPOT_LIST)

    // Drawn whatever the error state is, so the list stays in composition behind any error screen.
    SpotListContent(
        uiState = uiState,
        onNavigationUp = onNavigationUp,
        onNavigateSpotDetail = onNavigateSpotDetail,
    )
}

/**
 * A content screen which displays the given dynamic UI state of the spot list.
 */
@Composable
private fun SpotListContent(
    uiState: SpotListViewModel.UiState,
    onNavigationUp: () -> Unit,
    onNavigateSpotDetail: (SoundCheckInput) -> Unit,
) {

    Scaffold(
        topBar = {
            Column {
                HeaderBar(
                    onNavigationClick = onNavigationUp,
                    modifier = Modifier.statusBarsPadding(),
                    title = stringResource(R.string.spots_page_title),
                )
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.setting.commonSeparater,
                )
            }
        },
        containerColor = AppTheme.colors.setting.commonBg,
    ) { padding ->
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // isLoading starts true and is only cleared by the collection above, so placeholders
            // stay until the first emission arrives.
            if (uiState.isLoading) {
                Column(
                    modifier = Modifier
                        .widthIn(max = 640.dp)
                        .fillMaxWidth()
                        .align(Alignment.TopCenter)
                        .padding(horizontal = 18.dp, vertical = 28.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    ChoiceItemPlaceholder()
                    ChoiceItemPlaceholder()
                }
            } else {
                // widthIn comes before fillMaxWidth, so on a 900dp-wide window the list is 640dp
                // wide, and TopCenter centres it.
                LazyColumn(
                    modifier = Modifier
                        .widthIn(max = 640.dp)
                        .fillMaxWidth()
                        .align(Alignment.TopCenter),
                    contentPadding = PaddingValues(start = 18.dp, top = 28.dp, end = 18.dp, bottom = 28.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A row is checked when its spot has extraInfo and disabled when its
                    // navigation is None. remember keeps the same SpotClickHandler across
                    // recompositions until the callback or the item changes.
                    items(uiState.spots) { item ->
                        ChoiceItem(
                            title = item.title,
                            subtitle = item.name,
                            label = item.thumbnailUrl,
                            checked = item.extraInfo.isNotEmpty(),
                            disabled = item.navigation == SpotNavigationType.None,
                            onClick = remember(onNavigateSpotDetail, item) { SpotClickHandler(onNavigateSpotDetail, item) },
                        )
                    }
                }
            }
        }
    }
}
