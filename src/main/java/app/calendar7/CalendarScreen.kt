/*
 * Builds the calendar tab. MainScaffold gathers the view model's UI and error state and sends
 * every resume event to the view model. It handles deep-link launch arguments once and keeps the
 * status bar appearance in step with the theme. It then passes view-model callbacks into
 * CalendarScreen. CalendarScreen owns the permission state and two dialog flags and hands them to
 * CalendarContent, which can raise the flags. The dialogs then run their confirm actions through
 * the launcher, the list state and the view model.
 */
package app.calendar7

import android.Manifest
import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme2.LocalAppColors
import app.calendar8.CalendarUiState
import app.calendar.navigation.CalendarState as CalendarListState
import app.events.EventListState
import com.jaldavan.aquavast.R
import app.ui.common.CalendarPagerState
import app.ui.common.NavigationRequestHandler
import app.ui.common.ScheduleEditorLauncher
import app.ui.components.SwitchActionFunction
import app.ui.components.ErrorScreens.ErrorScreen
import app.ui.components.CacheStore as ScrollToTopState
import app.ui.components.TwoButtonDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.platform.LocalDensity
import app.calendar7.OpenCalendarDetailDeepLinkEvent as CalendarLaunchArgs
import bottomnav.BottomNavigationBarState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import java.time.LocalDate
import schedule.ScheduleNotificationSetting
import java.time.YearMonth

/**
 * Keeps the dialog flags and permission state local to this composable and leaves all list and
 * pager drawing to CalendarContent, forwarding every other parameter unchanged.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CalendarScreen(
    uiState: CalendarUiState,
    scrollToTopController: ScrollToTopState,
    overscrollOffset: Float,
    accentColor: SwitchActionFunction,
    listState: CalendarListState,
    eventListState: EventListState,
    pagerState: CalendarPagerState,
    onSelectDate: (LocalDate) -> Unit,
    onChangeMonth: (YearMonth) -> Unit,
    onCloseCalendarLink: () -> Unit,
    onCloseScheduleAddDialog: () -> Unit,
    scheduleEditorLauncher: ScheduleEditorLauncher,
    onClickEvent: (String, ScheduleNotificationSetting) -> Unit,
    onClickUneditableNotificationSetting: () -> Unit,
    onRefresh: () -> Unit,
    onOfficialEventsImpression: (List<String>) -> Unit
) {
    // Held with remember, not rememberSaveable, so it goes back to null whenever the activity is
    // recreated.
    val selectedDate = remember { mutableStateOf<LocalDate?>(null) }
    // Read and write calendar permissions are tracked as one group. The state is only created here
    // and handed down, so requests and checks happen inside CalendarContent.
    val calendarPermissionsState = rememberMultiplePermissionsState(
        listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
    )
    // Each flag shows its dialog while true. Both are passed to CalendarContent so it can raise
    // them, and each dialog's buttons lower its own flag.
    val shouldShowHidePermissionDialog = remember { mutableStateOf(false) }
    val shouldShowHideCalendarsDialog = remember { mutableStateOf(false) }

    // Confirm and dismiss both lower the flag and close the view model's add-schedule dialog. Only
    // confirm goes on to open the schedule editor with the current uiState.
    if (shouldShowHidePermissionDialog.value) {
        val positiveText = stringResource(R.string.calendar_dialog_positive)
        val negativeText = stringResource(R.string.calendar_dialog_negative_close)
        val title = stringResource(R.string.calendar_confirm_dialog_title)
        val message = stringResource(R.string.calendar_dialog_message)
        TwoButtonDialog(
            title = title,
            subtitle = message,
            onConfirm = {
                shouldShowHidePermissionDialog.value = false
                onCloseScheduleAddDialog()
                scheduleEditorLauncher.launch(uiState)
            },
            onDismiss = {
                shouldShowHidePermissionDialog.value = false
                onCloseScheduleAddDialog()
            },
            confirmText = positiveText,
            lowEmphasisDismissText = negativeText
        )
    }
    // Confirming hides calendars through listState after closing the add-schedule dialog. Dismiss
    // only lowers this flag, so the view model's add-schedule dialog state is left as it was.
    if (shouldShowHideCalendarsDialog.value) {
        val positiveText = stringResource(R.string.calendar_dialog_positive)
        val negativeText = stringResource(R.string.calendar_dialog_negative_back)
        val title = stringResource(R.string.calendar_hide_dialog_title)
        val message = stringResource(R.string.calendar_dialog_message)
        TwoButtonDialog(
            title = title,
            subtitle = message,
            onConfirm = {
                shouldShowHideCalendarsDialog.value = false
                onCloseScheduleAddDialog()
                listState.hideCalendars()
            },
            onDismiss = {
                shouldShowHideCalendarsDialog.value = false
            },
            confirmText = positiveText,
            lowEmphasisDismissText = negativeText
        )
    }

    // The Scaffold has no bars, and its innerPadding goes straight to CalendarContent.
    Scaffold { innerPadding ->
        CalendarContent(
            innerPadding = innerPadding,
            scrollToTopController = scrollToTopController,
            uiState = uiState,
            onRefresh = onRefresh,
            onClickEvent = onClickEvent,
            eventListState = eventListState,
            pagerState = pagerState,
            listState = listState,
            onSelectDate = onSelectDate,
            onChangeMonth = onChangeMonth,
            accentColor = accentColor,
            onClickUneditableNotificationSetting = onClickUneditableNotificationSetting,
            onOfficialEventsImpression = onOfficialEventsImpression,
            calendarPermissionsState = calendarPermissionsState,
            onCloseCalendarLink = onCloseCalendarLink,
            overscrollOffset = overscrollOffset,
            scheduleEditorLauncher = scheduleEditorLauncher,
            selectedDate = selectedDate,
            shouldShowHideCalendarsDialog = shouldShowHideCalendarsDialog,
            shouldShowHidePermissionDialog = shouldShowHidePermissionDialog
        )
    }
}

/**
 * Connects CalendarViewModel to CalendarScreen and layers the first pending error over the screen.
 */
@Composable
fun MainScaffold(
    bottomNavigationBarState: BottomNavigationBarState,
    scrollToTopController: ScrollToTopState,
    viewModel: CalendarViewModel,
    launchArgs: CalendarLaunchArgs?,
    listState: CalendarListState,
    eventListState: EventListState,
    pagerState: CalendarPagerState,
    accentColor: SwitchActionFunction,
    navigationRequestHandler: NavigationRequestHandler,
    scheduleEditorLauncher: ScheduleEditorLauncher
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes with the latest value.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val errorStateHolder = viewModel.errorStateHolder
    val errorState by errorStateHolder.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val statusBar = LocalAppColors.current.statusBarColor
    // Requires LocalContext to be an Activity; any other context makes this cast throw
    // ClassCastException.
    val window = (context as Activity).window
    val view = window.decorView
    val windowInsetsController = WindowInsetsControllerCompat(window, view)
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner, so a new owner removes the old observer and registers a new one.
    // Adding an observer to an already-resumed lifecycle delivers ON_RESUME at once, so onResume
    // also runs on first composition.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.onResume()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Launch arguments are handled once and then cleared
    val launchArgsState = rememberSaveable(launchArgs) { mutableStateOf(launchArgs) }
    // rememberSaveable keyed on launchArgs starts over only when a different argument arrives.
    // After the effect clears it, the saved null stops the same link from being handled again when
    // the activity is recreated.
    val pendingLaunchArgs = launchArgsState.value
    // For arguments A, the effect calls handle(A) and sets the state to null. That restarts the
    // effect with null, which does nothing.
    LaunchedEffect(pendingLaunchArgs) {
        if (pendingLaunchArgs != null) {
            navigationRequestHandler.handle(pendingLaunchArgs)
            launchArgsState.value = null
        }
    }

    val isLightStatusBar = statusBar.isAppearanceLightStatusBarHome
    // The effect reruns only when the theme's boolean changes, not on every recomposition.
    LaunchedEffect(isLightStatusBar) {
        windowInsetsController.isAppearanceLightStatusBars = isLightStatusBar
    }

    // The overscroll offset passed down is the bottom bar height converted to pixels with the
    // current density, for example 56dp at density 2.75 gives 154px.
    CalendarScreen(
        uiState = uiState,
        scrollToTopController = scrollToTopController,
        overscrollOffset = with(LocalDensity.current) { bottomNavigationBarState.bottomBarHeight.toPx() },
        accentColor = accentColor,
        listState = listState,
        eventListState = eventListState,
        pagerState = pagerState,
        onSelectDate = { viewModel.onSelectDate(it) },
        onChangeMonth = { viewModel.onChangeMonth(it) },
        onCloseCalendarLink = { viewModel.onCloseCalendarLink() },
        onCloseScheduleAddDialog = { viewModel.onCloseScheduleAddDialog() },
        scheduleEditorLauncher = scheduleEditorLauncher,
        onClickEvent = { id: String, setting: ScheduleNotificationSetting -> viewModel.onClickEvent(id, setting) },
        onClickUneditableNotificationSetting = viewModel::onClickUneditableNotificationSetting,
        onRefresh = viewModel::onRefreshCalendar,
        onOfficialEventsImpression = viewModel::onOfficialEventImpression
    )
    // Only the first error in the list is shown, and the holder goes with it so ErrorScreen can
    // act on it.
    if (errorState.errors.isNotEmpty()) {
        ErrorScreen(errorState.errors.first(), errorStateHolder, null)
    }
}

/**
 * Draws the arrow-up icon as a circular button that calls onClick when tapped.
 */
@Composable
fun ScrollToTopButton(
    onClick: () -> Unit,
    modifier: Modifier
) {
    val painter = painterResource(R.drawable.ic_arrow_up)
    // sizeIn keeps the touch area at least 72dp square. wrapContentSize and ContentScale.None draw
    // the icon at its own size, centred inside that area.
    val size = 72.dp
    // clip comes before clickable, so the ripple is bounded to the circle. The remembered
    // interaction source keeps one instance across recompositions.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .sizeIn(minWidth = size, minHeight = size)
            .wrapContentSize()
            .clip(CircleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                role = Role.Button,
                onClick = onClick
            ),
        contentScale = ContentScale.None
    )
}
