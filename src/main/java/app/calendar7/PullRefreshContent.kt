/*
 * Lays out the calendar screen body: a full-size box that forwards nested scroll to the overscroll
 * holder and holds the calendar list with a floating button drawn over its bottom-right corner.
 * Every list setting and callback is passed straight through to CalendarLazyContent. The button's
 * click action is picked on each recomposition from sheetState.b() and the dialog flag of the UI
 * state. The contentOffset value is given both to the list content and to the button's bottom
 * padding.
 */
package app.calendar7

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import app.calendar.navigation.CalendarState
import app.calendar4.StateSetterAction2
import app.calendar8.CalendarUiState
import app.feed.SwitchLambda
import app.notification.settings2.ScheduleNotificationSettingRequest
import app.schedule.ClickAction
import app.schedule.ToggleAction
import app.ui.components.ProviderLambda
import app.ui.components.SwitchActionFunction
import app.ui.modifier.iconButtonModifier
import java.time.LocalDate
import java.time.YearMonth

@Composable
internal fun PullRefreshContent(
    state: OverscrollOffsetHolder,
    refreshState: LazyListState,
    paddingValues: PaddingValues,
    screenState: CalendarUiState,
    dateFilter: CalendarState,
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
    // nestedScroll lets the holder see scroll deltas from the list inside it, and the
    // ProviderLambda is remembered per holder, so a new holder yields a new action.
    Box(
        modifier = iconButtonModifier(
            action = remember(state) { ProviderLambda(7, state) },
            indicator = Modifier.fillMaxSize(),
        ).nestedScroll(state.nestedScrollConnection),
        contentAlignment = Alignment.TopStart,
    ) {
        // The button's action depends on the sheet state and on whether the dialog has to be shown first.
        val onPressCalendar = if (!sheetState.b())
            // Used when sheetState.b() returns false; remember with no keys keeps the action built
            // from the first isRefreshing it saw for as long as this branch stays in composition.
            remember { StateSetterAction2(2, isRefreshing) }
        else if (screenState.shouldShowAboutScheduleAddDialog)
            // Chosen only when b() is true and the add-schedule dialog flag is set, because this
            // check comes before the keyed default below.
            remember { ToggleAction(3, isSheetOpen) }
        else
            remember(listState, screenState) { ClickAction(3, listState, screenState) }

        // refreshState is the LazyListState created by the caller, so the list's scroll position
        // is held outside this composable.
        LazyColumn(
            state = refreshState,
            modifier = Modifier.fillMaxSize(),
        ) {
            // sheetState and onDismiss go into the parameters named refreshState and isSheetOpen,
            // and selectedItem is passed as the item-selection state.
            CalendarLazyContent(
                screenState = screenState,
                refreshState = sheetState,
                paddingValues = paddingValues,
                dateFilter = dateFilter,
                onDateSelected = onDateSelected,
                onMonthSelected = onMonthSelected,
                monthPicker = monthPicker,
                onRefresh = onRefresh,
                onTagsChanged = onTagsChanged,
                onItemSelected = selectedItem,
                isSheetOpen = onDismiss,
                contentOffset = contentOffset,
            )
        }

        // Declared after the list so the Box draws it on top; its bottom padding is 11 plus
        // contentOffset, so an offset of 40 gives 51.dp.
        ScrollToTopButton(
            onClick = onPressCalendar,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(
                    end = 11.dp,
                    bottom = (11f + contentOffset).dp,
                ),
        )
    }
}
