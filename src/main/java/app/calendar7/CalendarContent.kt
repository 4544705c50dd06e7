package app.calendar7

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.calendar8.CalendarScheduleUiData
import app.calendar8.CalendarUiState
import app.calendar9.CalendarListState
import app.events.EventListState
import app.ui.components.SwitchActionFunction
import app.ui.common.CalendarPagerState
import app.ui.common.ScheduleEditorLauncher
import app.ui.components.CacheStore
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.launch
import schedule.Schedule

/**
 * The calendar tab's body (CalendarScreen's content), written from its call site: the month with
 * its paging and add button, the device-calendar link card, and the month's days with their
 * special days and schedules; pull to refresh, and a scroll-to-top button.
 */
@OptIn(ExperimentalPermissionsApi::class, ExperimentalMaterial3Api::class)
@Composable
internal fun CalendarContent(
    innerPadding: PaddingValues,
    scrollToTopController: CacheStore,
    uiState: CalendarUiState,
    onRefresh: () -> Unit,
    onClickEvent: (String, LocalDate) -> Unit,
    eventListState: EventListState,
    pagerState: CalendarPagerState,
    listState: CalendarListState,
    onSelectDate: (LocalDate) -> Unit,
    onChangeMonth: (YearMonth) -> Unit,
    accentColor: SwitchActionFunction,
    onClickUneditableNotificationSetting: () -> Unit,
    onOfficialEventsImpression: (List<String>) -> Unit,
    calendarPermissionsState: MultiplePermissionsState,
    onCloseCalendarLink: () -> Unit,
    overscrollOffset: Float,
    scheduleEditorLauncher: ScheduleEditorLauncher,
    selectedDate: MutableState<LocalDate?>,
    shouldShowHideCalendarsDialog: MutableState<Boolean>,
    shouldShowHidePermissionDialog: MutableState<Boolean>,
) {
    val lazyListState = eventListState.lazyListState
    val scope = rememberCoroutineScope()

    // A tap on the calendar tab while it is shown scrolls the days back to the top.
    LaunchedEffect(scrollToTopController, lazyListState) {
        StateRegistrationCoroutine(scrollToTopController, scope, lazyListState).invoke(this)
    }
    // The first visit's note about adding schedules opens the editor when answered.
    LaunchedEffect(uiState.shouldShowAboutScheduleAddDialog) {
        if (uiState.shouldShowAboutScheduleAddDialog) shouldShowHidePermissionDialog.value = true
    }
    // The official events of the days in view count as seen.
    val visibleEventIds by remember(uiState.monthlySchedules) {
        derivedStateOf {
            lazyListState.layoutInfo.visibleItemsInfo
                .mapNotNull { item -> item.key as? LocalDate }
                .mapNotNull { date -> uiState.monthlySchedules.firstOrNull { it.date == date } }
                .flatMap { it.announcementIds }
        }
    }
    LaunchedEffect(visibleEventIds) {
        if (visibleEventIds.isNotEmpty()) onOfficialEventsImpression(visibleEventIds)
    }

    PullToRefreshBox(
        isRefreshing = uiState.isRefreshing,
        onRefresh = onRefresh,
        modifier = Modifier.fillMaxSize().padding(innerPadding),
    ) {
        LazyColumn(state = lazyListState, modifier = Modifier.fillMaxSize()) {
            item {
                MonthHeader(
                    month = uiState.calendarSelectionYearMonth,
                    previous = pagerState.previous(uiState.calendarSelectionYearMonth),
                    next = pagerState.next(uiState.calendarSelectionYearMonth),
                    onChangeMonth = onChangeMonth,
                    onAdd = {
                        // Adding needs the device calendars; without the permission it is asked first.
                        if (calendarPermissionsState.allPermissionsGranted) {
                            scheduleEditorLauncher.launch(uiState)
                        } else {
                            calendarPermissionsState.launchMultiplePermissionRequest()
                        }
                    },
                )
            }
            if (uiState.shouldShowCalendarLink) {
                item {
                    Row(
                        Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text("📅", Modifier.weight(1f))
                        TextButton(onClick = onCloseCalendarLink) { Text("×") }
                    }
                }
            }
            items(uiState.monthlySchedules, key = { it.date }) { day ->
                DayItem(
                    day = day,
                    isSelected = day.date == uiState.calendarSelectionDate,
                    isToday = day.date == uiState.today,
                    onSelectDate = { date ->
                        selectedDate.value = date
                        onSelectDate(date)
                    },
                    onClickEvent = onClickEvent,
                    onClickSchedule = { accentColor.invoke(it) },
                )
                HorizontalDivider()
            }
            // The last day stays clear of the bottom navigation bar.
            item { Spacer(Modifier.height(with(LocalDensity.current) { overscrollOffset.toDp() })) }
        }
        if (lazyListState.firstVisibleItemIndex > 0) {
            ScrollToTopButton(
                onClick = { scope.launch { lazyListState.animateScrollToItem(0) } },
                modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
            )
        }
    }
}

@Composable
private fun MonthHeader(
    month: YearMonth,
    previous: YearMonth?,
    next: YearMonth?,
    onChangeMonth: (YearMonth) -> Unit,
    onAdd: () -> Unit,
) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = { previous?.let(onChangeMonth) }, enabled = previous != null) { Text("‹") }
        Text(
            text = month.format(DateTimeFormatter.ofPattern("yyyy/MM")),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.titleLarge,
        )
        TextButton(onClick = { next?.let(onChangeMonth) }, enabled = next != null) { Text("›") }
        TextButton(onClick = onAdd) { Text("+") }
    }
}

/**
 * One day: its date (today and the selection marked), its special days and its schedules; a tapped
 * schedule selects its day and opens its detail sheet.
 */
@Composable
private fun DayItem(
    day: CalendarScheduleUiData,
    isSelected: Boolean,
    isToday: Boolean,
    onSelectDate: (LocalDate) -> Unit,
    onClickEvent: (String, LocalDate) -> Unit,
    onClickSchedule: (Schedule) -> Unit,
) {
    val background = if (isSelected) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surface
    Column(
        Modifier
            .fillMaxWidth()
            .background(background)
            .clickable { onSelectDate(day.date) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Text(
            text = day.date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)),
            style = if (isToday) MaterialTheme.typography.titleMedium else MaterialTheme.typography.bodyMedium,
        )
        (day.specialDays + day.dailyScheduleCollection.visibleItems).distinctBy { it.id }.forEach { schedule: Schedule ->
            Text(
                text = schedule.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        onClickEvent(schedule.id, day.date)
                        onClickSchedule(schedule)
                    }
                    .padding(start = 8.dp, top = 4.dp),
            )
        }
    }
}
