package app.calendar4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import components.AppDivider
import components.AppTopBar
import components.ErrorDialog
import components.LoadMoreFooter
import components.LoadingIndicator
import components.PagingLazyColumn
import errors.ErrorQueue
import schedule.Schedule
import modifiers.topBarModifier
import theme.LocalAppColors
import theme.LocalAppTypography

@Composable
fun ScheduleContent(
    uiState: ScheduleViewModel.UiState,
    onUnhideEvent: (Schedule.OfficialEvent) -> Unit,
    onLoadNext: () -> Unit,
    onLoadMore: () -> Unit,
    onNavigationUp: () -> Unit,
) {
    Scaffold(
        topBar = {
            Column {
                AppTopBar(
                    title = stringResource(2131821031),
                    modifier = topBarModifier(),
                    onNavigationUp = onNavigationUp,
                )
                AppDivider(
                    color = LocalAppColors.current.palette.border,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        },
        containerColor = LocalAppColors.current.palette.background,
    ) {
        // No else branch: when not loading and the schedule is null, the body stays empty below
        // the top bar.
        when {
            // Loading wins over an existing schedule, so a reload replaces the list with the
            // indicator.
            uiState.isLoading -> LoadingIndicator()
            uiState.schedule != null -> {
                if (uiState.schedule.events.isEmpty()) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(
                            text = stringResource(2131821054),
                            color = LocalAppColors.current.palette.textSecondary,
                            style = LocalAppTypography.current.styles.body.medium,
                        )
                    }
                } else {
                    // The bottom content padding equals the navigation bar inset, so the last row
                    // can scroll clear of the bar. The scaffold padding keeps the list below the
                    // top bar.
                    PagingLazyColumn(
                        modifier = Modifier
                            .background(LocalAppColors.current.palette.background)
                            .padding(it)
                            .fillMaxSize(),
                        contentPadding = PaddingValues(
                            start = 18.dp,
                            top = 6.dp,
                            end = 18.dp,
                            bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding(),
                        ),
                        onLoadNext = onLoadNext,
                    ) {
                        items(uiState.schedule.events) { event ->
                            ScheduleEventItem(
                                event,
                                uiState.zoneId,
                                uiState.displayOptions,
                                modifier = Modifier.padding(vertical = 8.dp),
                            ) { onUnhideEvent(event) }
                            // A divider follows every event, the last one included.
                            AppDivider(color = LocalAppColors.current.palette.divider)
                        }
                        // The footer is one trailing item, so it scrolls with the list. Its retry
                        // calls onLoadMore, not onLoadNext.
                        item {
                            Spacer(Modifier.height(32.dp))
                            LoadMoreFooter(loadMoreStatus = uiState.loadMoreStatus, onRetry = onLoadMore)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun ScheduleScreen(
    viewModel: ScheduleViewModel = hiltViewModel(),
    onNavigationUp: () -> Unit,
) {
    val uiState: ScheduleViewModel.UiState by viewModel.uiState.collectAsStateWithLifecycle()
    val errorQueue = viewModel.errorQueue
    val error: ErrorQueue.State by errorQueue.state.collectAsStateWithLifecycle()
    // Lets the effect below call the latest navigation callback without restarting when the caller
    // passes a new lambda.
    val currentOnNavigationUp by rememberUpdatedState(onNavigationUp)

    // Keyed on the view model, so load runs once per instance, not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.load()
    }
    // Leaves the screen once the state asks for it
    LaunchedEffect(uiState.shouldNavigateUp) {
        // The flag may be null; only an explicit true leaves, and the effect runs again only when
        // the value changes.
        if (uiState.shouldNavigateUp == true) {
            currentOnNavigationUp()
        }
    }

    ScheduleContent(
        uiState = uiState,
        onUnhideEvent = viewModel::unhideEvent,
        onLoadNext = viewModel::loadNext,
        onLoadMore = viewModel::loadMore,
        onNavigationUp = onNavigationUp,
    )

    // Only the first queued error is shown at a time. It is drawn after the content so it sits on
    // top.
    if (error.errors.isNotEmpty()) {
        ErrorDialog(error.errors.first(), errorQueue)
    }
}
