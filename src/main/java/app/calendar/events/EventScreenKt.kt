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
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.browser.rememberExternalBrowserLauncher
import app.browser.rememberInAppBrowserLauncher
import app.calendar8.CalendarDetailUiState
import app.calendar.model.EditDeleteRouteParam
import app.calendar.model.EventDetailContent
import app.calendar.model.RecurrenceDeleteTypeRequest
import app.calendar.model.ScheduleRegisterCalendarParam
import app.calendar.model.SpotId
import app.launcher.LocalAppLauncher
import app.navigation.DeepLinkHandler
import app.notification.settings.NotificationSettingDialog
import app.notification.settings.NotificationSettingDialogState
import app.ui.error.ErrorDialog
import app.ui.modifier.noRippleClickable
import app.ui.modifier.thenIf
import app.ui.theme.AppTheme
import kotlinx.coroutines.launch

@Composable
fun EventContent(
    uiState: CalendarDetailUiState,
    modifier: Modifier = Modifier,
    onChangedEnableNotification: (Boolean) -> Unit,
    onClickHideOfficialEvent: () -> Unit,
    onPublishUserIcon: (() -> Unit)?,
    onShowSnackbar: ((String) -> Unit)?,
    onClickNintendoMusicUrl: (String) -> Unit,
    onDelete: () -> Unit,
    onDeleteRecurrenceUserEvent: (RecurrenceDeleteTypeRequest) -> Unit,
    onRequestNotificationPermission: (() -> Unit)?,
    onNavigateOSCalendar: (ScheduleRegisterCalendarParam) -> Unit,
    onCloseDisableUserIconChangeDialog: () -> Unit,
    onNavigateCalendarEdit: (EditDeleteRouteParam) -> Unit,
    onClickSpot: (SpotId) -> Unit,
    deepLinkHandler: DeepLinkHandler?,
    onLaunchInAppBrowser: (String) -> Unit,
    onLaunchExternalBrowser: (String) -> Unit
) {
    // A null value hides the notification dialog. Both detail screens open it from a snapshot of
    // the current state.
    var notificationDialogState by remember { mutableStateOf<NotificationSettingDialogState?>(null) }
    // This adds the navigation bar inset so that content and the spot button sit above the system
    // bar.
    val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    val content = uiState.content
    // While content is null nothing is drawn inside, so the minimum height of 260dp keeps the box
    // from collapsing.
    Box(
        modifier = modifier
            // Swallows touches so they do not reach the content below
            .noRippleClickable(onClick = {})
            .background(AppTheme.colors.background)
            .fillMaxSize()
            .thenIf(content == null, Modifier.defaultMinSize(minHeight = 260.dp))
    ) {
        if (content != null) {
            when (content) {
                is EventDetailContent.UserEvent -> {
                    UserEventDetailScreen(
                        content,
                        uiState.zoneId,
                        uiState.locale,
                        uiState.shouldShowDisableUserIconChangeDialog,
                        uiState.isLoading,
                        Modifier.padding(bottom = bottomPadding),
                        onDelete,
                        onDeleteRecurrenceUserEvent,
                        onPublishUserIcon,
                        { onNavigateOSCalendar(ScheduleRegisterCalendarParam(uiState)) },
                        onCloseDisableUserIconChangeDialog,
                        { notificationDialogState = NotificationSettingDialogState(uiState) }
                    )
                }
                is EventDetailContent.OfficialEvent -> {
                    val spotId = content.spotId
                    OfficialEventDetailScreen(
                        content,
                        uiState.zoneId,
                        uiState.locale,
                        { notificationDialogState = NotificationSettingDialogState(uiState) },
                        onClickHideOfficialEvent,
                        onShowSnackbar,
                        onClickNintendoMusicUrl,
                        // Leaves room for the spot button when it is shown
                        Modifier.padding(bottom = (if (spotId != null) 76.dp else 0.dp) + bottomPadding),
                        deepLinkHandler,
                        onLaunchInAppBrowser,
                        onLaunchExternalBrowser
                    )
                    // The button is composed after the detail screen, so it draws on top of it at
                    // the bottom of the box.
                    if (spotId != null) {
                        SpotButton(
                            isLoading = uiState.isSpotUrlLoading,
                            onClick = { onClickSpot(spotId) },
                            modifier = Modifier.align(Alignment.BottomCenter)
                        )
                    }
                }
            }
        }
    }
    if (notificationDialogState != null) {
        // The `!!` is needed because a delegated var is not smart-cast after the null check.
        NotificationSettingDialog(
            notificationDialogState!!,
            { enabled ->
                onChangedEnableNotification(enabled)
                // The dialog is closed only after the choice has been passed on.
                notificationDialogState = null
            },
            { notificationDialogState = null },
            { onRequestNotificationPermission?.invoke() },
            onNavigateOSCalendar
        )
    }
}

@Composable
fun EventScreen(
    viewModel: ScheduleViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onShowSnackbar: ((String) -> Unit)?,
    onRequestNotificationPermission: (() -> Unit)?,
    onNavigateOSCalendar: (ScheduleRegisterCalendarParam) -> Unit,
    onNavigateCalendarEdit: (EditDeleteRouteParam) -> Unit,
    deepLinkHandler: DeepLinkHandler?
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val errorHandler = viewModel.errorHandler
    val errorState by errorHandler.errorState.collectAsStateWithLifecycle()
    // Effects launched earlier call the latest onBack through this, without restarting when the
    // caller passes a new lambda.
    val currentOnBack by rememberUpdatedState(onBack)
    val scope = rememberCoroutineScope()
    val externalBrowserLauncher = rememberExternalBrowserLauncher()
    val inAppBrowserLauncher = rememberInAppBrowserLauncher()
    val appLauncher = LocalAppLauncher.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The view model observes this owner's lifecycle. It is removed on dispose, so a new owner
    // never leaves the old lifecycle holding the view model.
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        onDispose { lifecycleOwner.lifecycle.removeObserver(viewModel) }
    }
    // Keyed on the view model, so initialize runs once per instance, not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.initialize()
    }
    // The flag is consumed before leaving so that the screen does not close again on
    // recomposition. The effect is keyed on the flag, so it re-runs only when the flag changes,
    // and the `== true` check lets null and false fall through.
    LaunchedEffect(uiState.deleteCompleted) {
        if (uiState.deleteCompleted == true) {
            viewModel.consumeDeleteCompleted()
            currentOnBack()
        }
    }
    LaunchedEffect(uiState.hideCompleted) {
        if (uiState.hideCompleted == true) {
            viewModel.consumeHideCompleted()
            currentOnBack()
        }
    }
    // Keyed on the URI, so the same URI is handled only once while it stays in the state.
    uiState.navigationUri?.let { uri ->
        LaunchedEffect(uri) {
            viewModel.handleDeepLink(uri, deepLinkHandler)
        }
    }
    if (uiState.shouldShowHideConfirmation) {
        HideOfficialEventConfirmDialog(
            onConfirm = viewModel::onConfirmToHideOfficialEvent,
            onDismissRequest = viewModel::dismissOfficialEventHideConfirmation,
            onCancel = viewModel::dismissOfficialEventHideConfirmation
        )
    }
    if (uiState.shouldClose) {
        // Keyed on Unit, so onBack runs once for as long as shouldClose stays true.
        LaunchedEffect(Unit) {
            onBack()
        }
    }
    EventContent(
        uiState = uiState,
        onChangedEnableNotification = { viewModel.onChangedEnableNotification(it) },
        onClickHideOfficialEvent = { viewModel.showOfficialEventHideConfirmation() },
        onPublishUserIcon = { viewModel.publishUserIcon() },
        onShowSnackbar = onShowSnackbar,
        onClickNintendoMusicUrl = { url -> appLauncher.launch(url, externalBrowserLauncher) },
        onDelete = { viewModel.deleteUserEvent() },
        onDeleteRecurrenceUserEvent = { viewModel.deleteRecurrenceUserEvent(it) },
        onRequestNotificationPermission = onRequestNotificationPermission,
        onNavigateOSCalendar = { param ->
            scope.launch {
                onNavigateOSCalendar(param)
                currentOnBack()
            }
        },
        onCloseDisableUserIconChangeDialog = viewModel::consumeShouldShowDisableUserIconChangeDialog,
        onNavigateCalendarEdit = onNavigateCalendarEdit,
        onClickSpot = viewModel::fetchSpotUrl,
        deepLinkHandler = deepLinkHandler,
        onLaunchInAppBrowser = { url -> inAppBrowserLauncher.launch(url) },
        onLaunchExternalBrowser = { url -> externalBrowserLauncher.launch(url) }
    )
    // Only the first error is shown. The rest wait until the handler removes it.
    if (errorState.errors.isNotEmpty()) {
        ErrorDialog(errorState.errors.first(), errorHandler, null)
    }
}
