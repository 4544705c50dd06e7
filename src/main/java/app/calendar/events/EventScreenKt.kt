/*
 * Shows the detail view of one calendar schedule entry and connects its user actions to a
 * ScheduleViewModel. EventScreen collects the view model's UI and error state and runs one-shot
 * effects for the first load, for leaving the screen and for opening spot links. It then passes
 * callbacks down to EventContent. EventContent picks a layout from the schedule's subtype and
 * keeps a local notification dialog state, which the notification callbacks set and the dialog
 * clears on confirm or dismiss.
 */
package app.calendar.events

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import app.calendar8.CalendarDetailUiState
import app.model.DeleteScope
import schedule.Schedule
import schedule.ScheduleNotificationSetting
import app.schedule.ScheduleSettingDialog
import clipboard.CopyHandler
import app.ui.components.ErrorScreens
import androidx.lifecycle.viewModelScope
import app.notification.settings2.ScheduleNotificationSettingRequest
import app.theme2.AppTheme
import kotlinx.coroutines.flow.update
import app.ui2.noRippleClickable
import app.ui.modifier.thenIf
import kotlinx.coroutines.launch

/**
 * When uiState.schedule is null, the box still draws its background with a minimum height of
 * 260dp, so an empty panel appears. A schedule that matches neither branch below draws nothing
 * inside the box.
 */
@Composable
fun EventContent(
    uiState: CalendarDetailUiState,
    modifier: Modifier = Modifier,
    onChangedEnableNotification: (ScheduleNotificationSetting) -> Unit,
    onClickHideOfficialEvent: () -> Unit,
    onPublishUserIcon: (() -> Unit)?,
    onClickSpecialContents: (String) -> Unit,
    onClickNintendoMusicUrl: (String) -> Unit,
    onDelete: () -> Unit,
    onDeleteRecurrenceUserEvent: (DeleteScope) -> Unit,
    onRequestNotificationPermission: (() -> Unit)?,
    onNavigateOSCalendar: (Schedule) -> Unit,
    onCloseDisableUserIconChangeDialog: () -> Unit,
    onClickCopy: CopyHandler,
    onClickSpot: (String) -> Unit,
    loader: (String) -> Unit,
    onLaunchInAppBrowser: (String) -> Unit,
    onLaunchExternalBrowser: (String) -> Unit
) {
    // A non-null value opens ScheduleSettingDialog at the bottom of this function. It is held with
    // plain remember, so it is lost when the composable leaves composition.
    var notificationDialogState by remember { mutableStateOf<ScheduleNotificationSettingRequest?>(null) }
    val context = LocalContext.current
    // The navigation bar inset is added to each branch's bottom padding so the last content stays
    // above the system bar.
    val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    val content = uiState.schedule
    Box(
        modifier = modifier
            // Swallows touches so they do not reach the content below
            .noRippleClickable(onClick = {})
            .background(AppTheme.colors.calendarDetail.commonBg)
            .fillMaxSize()
            .thenIf(content == null, Modifier.defaultMinSize(minHeight = 260.dp))
    ) {
        if (content != null) {
            when (content) {
                is Schedule.UserCalendarEvent -> {
                    // These arguments are positional, so their order must match
                    // UserEventDetailContent's parameter list.
                    UserEventDetailContent(
                        content,
                        uiState.zone,
                        uiState.locale,
                        uiState.isUserScheduleIconEditable,
                        uiState.shouldShowDisableUserIconChangeDialog,
                        Modifier.padding(bottom = bottomPadding),
                        onDelete,
                        onDeleteRecurrenceUserEvent,
                        onPublishUserIcon,
                        { onNavigateOSCalendar(content) },
                        onCloseDisableUserIconChangeDialog,
                        { notificationDialogState = notificationSettingRequest(context, content, onRequestNotificationPermission) }
                    )
                }
                is Schedule.OfficialEvent -> {
                    // Reading the spot id into a local val gives one stable value for the padding
                    // check, the button condition and the click lambda.
                    val spotId = content.linkSpotId
                    showScheduleDetail(
                        content,
                        uiState.zone,
                        uiState.locale,
                        { notificationDialogState = notificationSettingRequest(context, content, onRequestNotificationPermission) },
                        onClickHideOfficialEvent,
                        onClickCopy,
                        onClickNintendoMusicUrl,
                        // Leaves room for the spot button when it is shown
                        Modifier.padding(bottom = (if (spotId != null || content.linkContentId.isNotEmpty()) 76.dp else 0.dp) + bottomPadding),
                        loader,
                        onLaunchInAppBrowser,
                        onLaunchExternalBrowser
                    )
                    // The spot button takes precedence. The special contents item below is shown
                    // only when there is no spot id, so at most one overlay sits at the bottom.
                    if (spotId != null) {
                        SpotButton(
                            isLoading = uiState.isLoadingSpot,
                            onClick = { onClickSpot(spotId) },
                            modifier = Modifier.align(Alignment.BottomCenter)
                        )
                    }
                    // For example, a null spot id with a linkContentId of "abc" shows this item,
                    // and the padding above reserves 76dp plus the inset for it.
                    if (spotId == null && content.linkContentId.isNotEmpty()) {
                        showSpecialContentsItem(false, { onClickSpecialContents(content.linkContentId) }, Modifier.align(Alignment.BottomCenter))
                    }
                }
            }
        }
    }
    // Confirming forwards the chosen setting and then closes the dialog. Cancelling only closes
    // it, so the callback is not called.
    if (notificationDialogState != null) {
        ScheduleSettingDialog(
            true, notificationDialogState!!.schedule.notificationSetting,
            { setting ->
                onChangedEnableNotification(setting)
                notificationDialogState = null
            },
            { notificationDialogState = null },
        )
    }
}

/**
 * Connects the view model to EventContent. Each back navigation is driven by a flag in uiState, by
 * the hidden state or by the OS-calendar callback.
 */
@Composable
fun EventScreen(
    viewModel: ScheduleViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onClickSpecialContents: (String) -> Unit,
    onRequestNotificationPermission: (() -> Unit)?,
    onNavigateOSCalendar: (Schedule) -> Unit,
    loader: (String) -> Unit
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val errorHandler = viewModel.errorStateHolder
    val errorState by errorHandler.state.collectAsStateWithLifecycle()
    // rememberUpdatedState lets effects and coroutines that are already running call the latest
    // onBack without restarting.
    val currentOnBack by rememberUpdatedState(onBack)
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    // This is keyed on the view model, so it runs once per instance and runs again only if a
    // different instance is passed.
    LaunchedEffect(viewModel) {
        viewModel.loadInitialData()
    }
    // Clearing the flag before navigating keeps it from triggering again if this composition stays
    // alive.
    LaunchedEffect(uiState.backRequiredOnDelete) {
        if (uiState.backRequiredOnDelete) {
            viewModel.clearRequiredState()
            currentOnBack()
        }
    }
    LaunchedEffect(uiState.backRequiredOnError) {
        if (uiState.backRequiredOnError) {
            // The flag is reset by updating the view model's state flow directly rather than
            // through a view model method.
            viewModel.uiState.update { it.copy(backRequiredOnError = false) }
            currentOnBack()
        }
    }
    // This is keyed on the URL, so each distinct URL is opened once. The same URL does not open
    // again while this effect stays in composition.
    uiState.spotUrl?.let { uri ->
        LaunchedEffect(uri) {
            openUriCoroutine(viewModel, loader, uri)
        }
    }
    if (uiState.shouldShowOfficialEventHideConfirmation) {
        showTextInputDialog(
            onClickConfirm = { viewModel.confirmHideOfficialEvent(it) },
            onClickCancel = { viewModel.confirmHideOfficialEvent(null) },
            onDismiss = { viewModel.confirmHideOfficialEvent(null) }
        )
    }
    // LaunchedEffect(Unit) fires once for as long as isHidden stays true. It calls onBack directly
    // instead of currentOnBack.
    if (uiState.isHidden) {
        LaunchedEffect(Unit) {
            onBack()
        }
    }
    EventContent(
        uiState = uiState,
        onChangedEnableNotification = { viewModel.updateNotificationSetting(it) },
        onClickHideOfficialEvent = { viewModel.viewModelScope.launch { viewModel.refreshState() } },
        onPublishUserIcon = { viewModel.viewModelScope.launch { uiState.schedule?.let { viewModel.updateUserEventIcon(it) } } },
        onClickSpecialContents = onClickSpecialContents,
        onClickNintendoMusicUrl = { url -> openExternalBrowser(context, url) },
        onDelete = { viewModel.deleteUserEvent(DeleteScope.ALL_EVENTS) },
        onDeleteRecurrenceUserEvent = { viewModel.deleteUserEvent(it) },
        onRequestNotificationPermission = onRequestNotificationPermission,
        onNavigateOSCalendar = { param ->
            scope.launch {
                // This runs in the composition's scope, so leaving the screen first cancels it
                // before currentOnBack is reached.
                onNavigateOSCalendar(param)
                currentOnBack()
            }
        },
        onCloseDisableUserIconChangeDialog = { viewModel.uiState.update { it.copy(shouldShowDisableUserIconChangeDialog = false) } },
        onClickCopy = { clipboard.setText(AnnotatedString(it)) },
        onClickSpot = viewModel::loadSpot,
        loader = loader,
        onLaunchInAppBrowser = loader,
        onLaunchExternalBrowser = { url -> openExternalBrowser(context, url) }
    )
    // Only the first queued error is shown. The holder is passed along so the error screen can act
    // on it.
    if (errorState.errors.isNotEmpty()) {
        ErrorScreens.ErrorScreen(errorState.errors.first(), errorHandler)
    }
}
