package app.calendar7

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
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
import app.calendar8.CalendarUiState
import app.calendar.navigation.CalendarState
import app.events.EventListState
import app.ui.components.SwitchActionFunction
import app.ui.common.CalendarPagerState
import app.ui.common.ScheduleEditorLauncher
import app.ui.components.CacheStore
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.launch
import schedule.ScheduleNotificationSetting
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import app.notification.settings2.NotificationSettingRoute
import app.notification.settings2.ScheduleNotificationSettingRequest
import crash.LocalCrashlytics
import app.ui3.LocalDimensionScale

/**
 * The calendar tab's body (CalendarScreen's content): the month drawn by the header and pager
 * (CalendarComponents' MonthHeader and CalendarGrid, where a day's tap selects it) with the add
 * button, the selected day drawn by the day list (EventList's ScheduleCalendar),
 * the device-calendar link card (ExitDialog); pull to refresh, and a scroll-to-top button.
 */
@OptIn(ExperimentalPermissionsApi::class, ExperimentalMaterial3Api::class)
@Composable
internal fun CalendarContent(
    innerPadding: PaddingValues,
    scrollToTopController: CacheStore,
    uiState: CalendarUiState,
    onRefresh: () -> Unit,
    onClickEvent: (String, ScheduleNotificationSetting) -> Unit,
    eventListState: EventListState,
    pagerState: CalendarPagerState,
    listState: CalendarState,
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
    // The schedule whose reminder the per-event reminder route edits (ScreenScaffold's selectedItem).
    val reminderRequest = remember { mutableStateOf<ScheduleNotificationSettingRequest?>(null) }

    // A tap on the calendar tab while it is shown scrolls the days back to the top.
    LaunchedEffect(scrollToTopController, lazyListState) {
        StateRegistrationCoroutine(scrollToTopController, scope, lazyListState).invoke(this)
    }

    PullToRefreshBox(
        isRefreshing = uiState.isRefreshing,
        onRefresh = onRefresh,
        modifier = Modifier.fillMaxSize().padding(innerPadding),
    ) {
        LazyColumn(state = lazyListState, modifier = Modifier.fillMaxSize()) {
            // The month, the list's first item: its header and pager (CalendarComponents), scaled
            // to a 390-wide layout as the app's scaled screens are.
            item(key = "month") {
                BoxWithConstraints {
                    CompositionLocalProvider(LocalDimensionScale provides maxWidth.value / 390f) {
                        Column {
                            val month = uiState.calendarSelectionYearMonth
                            // Adding needs the device calendars; without the permission it is asked first.
                            // Until its note about adding was answered, the tap shows the note (PullRefreshContent).
                            TextButton(
                                onClick = {
                                    if (calendarPermissionsState.allPermissionsGranted) {
                                        if (uiState.shouldShowAboutScheduleAddDialog) shouldShowHidePermissionDialog.value = true
                                        else scheduleEditorLauncher.launch(uiState)
                                    } else {
                                        calendarPermissionsState.launchMultiplePermissionRequest()
                                    }
                                },
                                modifier = Modifier.align(Alignment.End),
                            ) { Text("+") }
                            MonthHeader(
                                month = month,
                                hasToday = month == YearMonth.from(uiState.today),
                                hasPrev = pagerState.previous(month) != null,
                                hasNext = pagerState.next(month) != null,
                                goToPrevious = { pagerState.previous(month)?.let(onChangeMonth) },
                                goToNext = { pagerState.next(month)?.let(onChangeMonth) },
                                goToToday = { onSelectDate(uiState.today) },
                                modifier = Modifier.fillMaxWidth().height(scaledDp(50)),
                            )
                            CalendarGrid(
                                today = uiState.today,
                                selectionDate = uiState.calendarSelectionDate,
                                startMonth = uiState.minCalendarMonth,
                                endMonth = uiState.maxCalendarMonth,
                                showAdjacentDays = true,
                                isEnabled = true,
                                firstDayOfWeek = uiState.firstDayOfWeek,
                                weekDays = emptyList(),
                                highlightedDates = uiState.titledDates,
                                onDateClick = { day ->
                                    selectedDate.value = day.date
                                    onSelectDate(day.date)
                                },
                                onMonthClick = { onChangeMonth(it.yearMonth) },
                            )
                        }
                    }
                }
            }
            // The device-calendar link card (CalendarLazyContent's SelectionLambda): its button opens the link settings.
            if (uiState.shouldShowCalendarLink) {
                item { ExitDialog(Modifier, onCloseCalendarLink, listState) }
            }
            // The selected day: the day list (EventList's ScheduleCalendar), where a
            // tapped schedule opens its sheet (accentColor, SwitchActionFunction's default kind).
            item(key = "selected_day") {
                val date = uiState.calendarSelectionDate
                ScheduleCalendar(
                    uiData = uiState.selectedSchedule,
                    isHighlighted = date > uiState.minCalendarMonth.atDay(1),
                    isPastDate = date < uiState.maxCalendarMonth.atEndOfMonth(),
                    isLoading = uiState.isFetchingSchedules,
                    onClickPreviousDate = { onSelectDate(date.minusDays(1)) },
                    onClickNextDate = { onSelectDate(date.plusDays(1)) },
                    switchAction = accentColor,
                    onScheduleClick = { reminderRequest.value = ScheduleNotificationSettingRequest(it) },
                    calendarState = listState,
                    onClickUneditableNotificationSetting = onClickUneditableNotificationSetting,
                    onOfficialEventsImpression = { events -> onOfficialEventsImpression(events.map { it.id }) },
                )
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

    // As ScreenScaffold: the route shows while a schedule's reminder is asked for; a choice is handed
    // on (onClickEvent, the view model's update) and the route closes.
    val context = LocalContext.current
    val crashlytics = LocalCrashlytics.current
    reminderRequest.value?.let { request ->
        NotificationSettingRoute(
            request = request,
            onConfirmation = { setting ->
                onClickEvent(request.schedule.id, setting)
                reminderRequest.value = null
            },
            onDismiss = { reminderRequest.value = null },
            onNavigateNotificationSetting = {
                context.startActivity(
                    Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", context.packageName),
                )
            },
            onNavigateOSCalendar = { SwitchActionFunction(8, context, crashlytics).invoke(it) },
        )
    }
}
