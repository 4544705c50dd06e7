/*
 * Shows the hidden events of a schedule and lets the user unhide them, with loading, empty and
 * paged-list states. ScheduleScreen collects the view model's UI state and error queue with
 * lifecycle awareness, starts a refresh, and passes plain callbacks to the stateless
 * ScheduleContent. Unhiding runs in the view model's scope, and paging goes through loadMore from
 * both the list and the button. When the state sets closeRequiredOnError, the screen navigates up.
 * The first queued error is drawn over the content.
 */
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
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.errors.ErrorStateManager
import app.theme2.AppTheme
import app.ui.components.Divider as AppDivider
import app.ui.components.ErrorScreens.ErrorScreen as ErrorDialog
import app.ui.components.HeaderComponents.HeaderBar as AppTopBar
import app.ui.components.LoadMoreList as PagingLazyColumn
import app.ui.components.LoadingSpinner as LoadingIndicator
import app.ui.components.TextButton
import com.jaldavan.aquavast.R
import app.ui.modifier.headerBarModifier as topBarModifier
import schedule.Schedule

@Composable
internal fun ScheduleContent(
    uiState: HiddenEventsViewModel.UiState,
    onUnhideEvent: (Schedule.OfficialEvent) -> Unit,
    onLoadNext: () -> Unit,
    onLoadMore: () -> Unit,
    onNavigationUp: () -> Unit,
) {
    Scaffold(
        topBar = {
            Column {
                AppTopBar(
                    title = stringResource(R.string.schedule_screen_title),
                    modifier = topBarModifier(),
                    onNavigationClick = onNavigationUp,
                )
                AppDivider(
                    color = AppTheme.colors.setting.commonSeparater,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        },
        containerColor = AppTheme.colors.setting.commonBg,
    ) {
        // Loading takes priority over data. If isLoading is false and hiddenEventSchedule is null,
        // the scaffold body stays blank.
        when {
            uiState.isLoading -> LoadingIndicator()
            uiState.hiddenEventSchedule != null -> {
                if (uiState.hiddenEventSchedule.eventSchedules.isEmpty()) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(
                            text = stringResource(R.string.schedule_empty),
                            color = AppTheme.colors.setting.commonTextSub,
                            style = AppTheme.typography.paragraph.reg.md,
                        )
                    }
                } else {
                    // The scaffold padding is applied here so the list starts below the header bar
                    // and divider.
                    PagingLazyColumn(
                        modifier = Modifier
                            .background(AppTheme.colors.setting.commonBg)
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
                        // Every event row, including the last one, is followed by a divider.
                        items(uiState.hiddenEventSchedule.eventSchedules) { event ->
                            HiddenEventItem(
                                event,
                                uiState.zone,
                                uiState.locale,
                                modifier = Modifier.padding(vertical = 8.dp),
                            ) { onUnhideEvent(event) }
                            AppDivider(color = AppTheme.colors.setting.commonSeparater)
                        }
                        // The trailing item always adds 32dp of space, even when no button follows
                        // it.
                        item {
                            Spacer(Modifier.height(32.dp))
                            // The button stays visible while the next page loads, with isLoading
                            // showing progress. Because onLoadMore clears isVisibleLoadMore first,
                            // only isLoadingNextContent keeps it on screen after a tap.
                            if (uiState.isLoadingNextContent || uiState.isVisibleLoadMore) {
                                TextButton(text = stringResource(R.string.load_more), onClick = onLoadMore, isLoading = uiState.isLoadingNextContent)
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
internal fun ScheduleScreen(
    viewModel: HiddenEventsViewModel = hiltViewModel(),
    onNavigationUp: () -> Unit,
) {
    val uiState: HiddenEventsViewModel.UiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val errorQueue = viewModel.errorStateHolder
    val error: ErrorStateManager.State by errorQueue.state.collectAsStateWithLifecycle()
    // The effect below restarts only when closeRequiredOnError changes, so this keeps it calling
    // the latest onNavigationUp.
    val currentOnNavigationUp by rememberUpdatedState(onNavigationUp)

    // Keyed on the view model, this runs once per instance and is cancelled when the screen leaves
    // composition.
    LaunchedEffect(viewModel) {
        RefreshHiddenEventsCoroutine(viewModel)()
    }
    // Leaves the screen once the state asks for it
    LaunchedEffect(uiState.closeRequiredOnError) {
        if (uiState.closeRequiredOnError) {
            // Navigation happens only on a change to true. A state that stays true does not
            // navigate again.
            currentOnNavigationUp()
        }
    }

    ScheduleContent(
        uiState = uiState,
        onUnhideEvent = { event -> viewModel.viewModelScope.launch { UnhideHiddenEventCoroutine(viewModel, event)() } },
        onLoadNext = viewModel::loadMore,
        onLoadMore = { viewModel.uiState.update { it.copy(isVisibleLoadMore = false) }; viewModel.loadMore() },
        onNavigationUp = onNavigationUp,
    )

    // Only the head of the error list is shown, and the queue is passed along with it.
    if (error.errors.isNotEmpty()) {
        ErrorDialog(error.errors.first(), errorQueue)
    }
}
