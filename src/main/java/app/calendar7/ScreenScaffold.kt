/*
 * Builds the calendar screen's pull-to-refresh shell and the notification-setting overlay around
 * PullRefreshContent. It creates the list state and a saveable overscroll holder, then starts a
 * one-time registration coroutine with the view model. Next it wraps the content in a
 * pull-to-refresh box driven by screenState.isRefreshing, passing almost every argument unchanged
 * into PullRefreshContent. When selectedItem holds a request, NotificationSettingRoute is shown
 * for it, and both its close action and its update callback work on that same MutableState.
 */
package app.calendar7

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import app.calendar.navigation.CalendarState
import app.calendar8.CalendarUiState
import app.feed.StateActionFunction
import app.feed.SwitchLambda
import app.notification.settings2.NotificationSettingRoute
import app.notification.settings2.ScheduleNotificationSettingRequest
import app.ui.components.CacheStore
import app.ui.components.PullToRefreshComponents
import app.ui.components.SwitchActionFunction
import schedule.ScheduleNotificationSetting
import java.time.LocalDate
import java.time.YearMonth

@Composable
internal fun ScreenScaffold(
    paddingValues: PaddingValues,
    viewModel: CacheStore,
    screenState: CalendarUiState,
    onBack: () -> Unit,
    onItemClick: (String, ScheduleNotificationSetting) -> Unit,
    navigator: va.l_2,
    stringProvider: StateActionFunction,
    filterState: CalendarState,
    onDateSelected: (LocalDate) -> Unit,
    onMonthSelected: (YearMonth) -> Unit,
    monthPicker: SwitchActionFunction,
    onRefresh: () -> Unit,
    onTagsChanged: (List<String>) -> Unit,
    sheetState: y5.a_2,
    onDismiss: () -> Unit,
    contentOffset: Float,
    listState: SwitchLambda,
    selectedItem: MutableState<ScheduleNotificationSettingRequest?>,
    isRefreshing: MutableState<Boolean>,
    isSheetOpen: MutableState<Boolean>,
) {
    // Created here and handed to both the registration coroutine and the list, so both work on one
    // scroll state object.
    val lazyListState = rememberLazyListState()
    // Saved as just its offset Float, so the holder comes back with the same offset after the
    // activity is recreated or saved state is restored.
    val overscrollOffsetHolder: OverscrollOffsetHolder =
        rememberSaveable(
            saver = Saver<OverscrollOffsetHolder, Float>(
                save = { it.offset },
                restore = { OverscrollOffsetHolder(it) },
            ),
        ) {
            // On a first composition with nothing saved, the holder's default constructor is used.
            OverscrollOffsetHolder()
        }
    val coroutineScope = rememberCoroutineScope()
    // Keyed on Unit, so it starts once when this composable enters composition and is cancelled
    // when it leaves, not on each recomposition.
    LaunchedEffect(key1 = Unit) {
        // The list state goes in under the parameter named ignoreInitialRefresh.
        StateRegistrationCoroutine(viewModel = viewModel, coroutineScope = coroutineScope, ignoreInitialRefresh = lazyListState)
    }

    val refreshing = screenState.isRefreshing
    val state = PullToRefreshComponents.rememberPullToRefreshState()
    // The spinner follows screenState.isRefreshing; a pull gesture calls onBack, while onRefresh
    // is only handed on to the content.
    PullToRefreshComponents.PullToRefreshBox(
        isRefresh = refreshing,
        onRefresh = onBack,
        state = state,
        indicator = { RefreshIndicator(screenState = screenState, refreshState = state) },
        content = {
            PullRefreshContent(
                state = overscrollOffsetHolder,
                refreshState = lazyListState,
                paddingValues = paddingValues,
                screenState = screenState,
                dateFilter = filterState,
                onDateSelected = onDateSelected,
                onMonthSelected = onMonthSelected,
                monthPicker = monthPicker,
                onRefresh = onRefresh,
                onTagsChanged = onTagsChanged,
                sheetState = sheetState,
                onDismiss = onDismiss,
                contentOffset = contentOffset,
                listState = listState,
                selectedItem = selectedItem,
                isRefreshing = isRefreshing,
                isSheetOpen = isSheetOpen,
            )
        },
    )

    // The route stays composed only while selectedItem is non-null; onClose sets it to null, which
    // removes the route on the next recomposition.
    selectedItem.value?.let { notificationSetting ->
        NotificationSettingRoute(
            notificationSetting = notificationSetting,
            onUpdateNotificationSetting = remember(onItemClick) {
                // Remembered against onItemClick only, so the callback is rebuilt when that lambda
                // changes; selectedItem is not a key.
                StateActionFunction(2, onItemClick, selectedItem)
            },
            onClose = { selectedItem.value = null },
            navigator = navigator,
            stringProvider = stringProvider,
        )
    }
}
