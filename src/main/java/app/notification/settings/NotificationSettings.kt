/*
 * Builds the notification settings screen. NotificationSettingsScreen connects a Hilt view model's
 * state and error flows to the stateless NotificationSettingsContent, which draws checkbox rows
 * and the daily-notification row. On entry the screen loads the settings and re-checks them on
 * every resume. When the state asks for device notifications, it walks the POST_NOTIFICATIONS
 * permission: it grants straight away, shows a denial, asks once, or opens the app's system
 * details page. Toggles go back through view-model method references, and DailyTimingPicker holds
 * an edited time locally until it is confirmed.
 */
package app.notification.settings

import com.jaldavan.aquavast.R
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import analytics.ScreenName
import app.analytics.observeFeedback as FeedbackEffect
import app.notification.UserNotificationSetting.DailyNotification
import app.notification.settings.NotificationSettingViewModel.UiState
import app.notification.settings.NotificationSettingViewModel as NotificationSettingsViewModel
import app.theme2.AppTheme
import app.ui.components.Divider
import app.ui.components.ErrorScreens.ErrorScreen
import app.ui.components.HeaderComponents.HeaderBar
import app.ui.components.TimePicker
import app.ui.components.TimePickerDialog
import app.ui.components.LoadingSpinner as showSpinner
import app.ui.lambdas.titledContainer as SettingSection
import app.ui.components.showSwitch as SwitchCheck
import app.ui.lambdas.checkboxRow
import app.ui.components.LabeledTextDetail as labelRow
import androidx.compose.material3.rememberTimePickerState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Stateful entry point. It owns the view model, the lifecycle and permission effects, and
 * navigation, and passes plain state and callbacks down to NotificationSettingsContent.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun NotificationSettingsScreen(
    viewModel: NotificationSettingsViewModel = hiltViewModel(),
    onNavigationUp: () -> Unit,
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // emitted in the background is picked up on return.
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val error by viewModel.errorStateHolder.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val currentLifecycleOwner = LocalLifecycleOwner.current

    FeedbackEffect(ScreenName.SETTINGS_NOTIFY)

    val systemUiController = rememberSystemUiController()
    // Keyed on Unit, so it runs once each time this screen enters composition and switches the
    // status bar to dark icons.
    LaunchedEffect(Unit) {
        systemUiController.statusBarDarkContentEnabled = true
    }

    // Keyed on the view model instance, so load runs when the screen enters composition and again
    // only if a different instance is passed in.
    LaunchedEffect(viewModel) {
        viewModel.load()
    }

    // Runs whenever the flag changes value. After navigating up it calls onNavigatedUp so the view
    // model learns the close request was acted on.
    LaunchedEffect(uiState.shouldCloseScreen) {
        if (uiState.shouldCloseScreen) {
            onNavigationUp()
            viewModel.onNavigatedUp()
        }
    }

    // Re-check the settings whenever the screen comes back to the foreground
    DisposableEffect(currentLifecycleOwner) {
        // A newly added observer also receives catch-up events up to the current state. onResume
        // can therefore fire on first composition as well as after each return from the
        // background, for example from the system settings page opened below.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.onResume()
            }
        }
        currentLifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose, or when the owner changes, keeps a stale lifecycle
        // from calling into the view model.
        onDispose {
            currentLifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // The callback receives the result of the system dialog and sends grant or denial straight to
    // updateNotificationEnabled.
    val permission =
        rememberPermissionState(permission = Manifest.permission.POST_NOTIFICATIONS) { isGranted ->
            viewModel.updateNotificationEnabled(isGranted)
        }
    // Set once the system permission dialog has been requested from this screen.
    var hasRequestedPermission by rememberSaveable { mutableStateOf(false) }

    // Only the first queued error is shown. It is composed alongside the normal content, not in
    // place of it.
    if (error.errors.isNotEmpty()) {
        ErrorScreen(error.errors.first(), viewModel.errorStateHolder)
    }

    // Keyed on the flag, so the permission flow starts each time needEnabledNotificationOnDevice
    // becomes true. On Android, shouldShowRationale is false both before the first request and
    // after a permanent denial. hasRequestedPermission tells the two apart: the first pass
    // launches the dialog, and a later pass with no rationale opens the settings page.
    LaunchedEffect(uiState.needEnabledNotificationOnDevice) {
        if (uiState.needEnabledNotificationOnDevice) {
            when (val status = permission.status) {
                // Permission already held, so notifications are enabled without showing any
                // dialog.
                PermissionStatus.Granted -> viewModel.updateNotificationEnabled(true)

                is PermissionStatus.Denied -> {
                    when {
                        status.shouldShowRationale -> {
                            // The user has declined before, so the view model shows its denial
                            // handling instead of asking again.
                            viewModel.showDenied()
                        }

                        !hasRequestedPermission -> {
                            // Set before launching so that if the flow triggers again, it goes to
                            // the settings branch. Being saveable, it survives configuration
                            // changes.
                            hasRequestedPermission = true
                            permission.launchPermissionRequest()
                        }

                        else -> {
                            // 許可のダイアログが表示できない場合
                            context.startActivity(
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                    // The package: URI makes the details intent open this app's
                                    // own system settings page.
                                    data = Uri.parse("package:${context.packageName}")
                                },
                            )
                        }
                    }
                }
            }
        }
    }

    // System back calls the same callback as the header arrow, directly, without going through
    // shouldCloseScreen.
    BackHandler(onBack = onNavigationUp)

    // Each toggle is forwarded unchanged to the matching view-model method.
    NotificationSettingsContent(
        uiState = uiState,
        onChangeNotificationEnabled = viewModel::updateNotificationEnabled,
        onChangePickupNewsNotificationEnabled = viewModel::onChangePickupNewsNotificationEnabled,
        onChangeCalendarEventNotificationEnabled = viewModel::onChangeCalendarEventNotificationEnabled,
        onChangePersonalizedNotificationEnabled = viewModel::onChangePersonalizedNotificationEnabled,
        onChangeDailyNotificationEnabled = viewModel::onChangeDailyNotificationEnabled,
        onChangeDailyNotificationTiming = viewModel::onChangeDailyNotificationTiming,
        onNavigationUp = onNavigationUp,
    )
}

/**
 * Renders purely from uiState and callbacks. The list appears only when notificationSummary is
 * non-null, so nothing but the header and possibly the spinner shows until a summary exists.
 */
@Composable
internal fun NotificationSettingsContent(
    uiState: UiState,
    onChangeNotificationEnabled: (Boolean) -> Unit,
    onChangePickupNewsNotificationEnabled: (Boolean) -> Unit,
    onChangeCalendarEventNotificationEnabled: (Boolean) -> Unit,
    onChangePersonalizedNotificationEnabled: (Boolean) -> Unit,
    onChangeDailyNotificationEnabled: (Boolean) -> Unit,
    onChangeDailyNotificationTiming: (DailyNotification.Timing) -> Unit,
    onNavigationUp: () -> Unit,
) {
    val backgroundColor = AppTheme.colors.setting.commonBg
    Scaffold(
        topBar = {
            Column {
                // statusBarsPadding pushes the header below the status bar.
                HeaderBar(
                    title = stringResource(id = R.string.title_settings_notification),
                    onNavigationClick = onNavigationUp,
                    modifier = Modifier.statusBarsPadding(),
                )
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.setting.commonSeparater,
                )
            }
        },
        containerColor = backgroundColor,
    ) { innerPadding ->
        uiState.notificationSummary?.let { notificationSummary ->
            LazyColumn(
                modifier = Modifier
                    .background(AppTheme.colors.setting.commonBg)
                    .padding(innerPadding)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(32.dp),
            ) {
                item {
                    SettingSection(
                        title = stringResource(id = R.string.notify_settings_section_notification),
                    ) {
                        // Master switch. The rows below it are composed only while it is checked.
                        // Unchecking hides them but passes nothing to their callbacks, so their
                        // stored values stay as they were.
                        checkboxRow(
                            label = stringResource(id = R.string.notify_settings_notification),
                            checked = notificationSummary.enabled,
                            onCheckChanged = onChangeNotificationEnabled,
                        )
                        if (notificationSummary.enabled) {
                            checkboxRow(
                                label = stringResource(id = R.string.notify_settings_pick_up_news),
                                helpText = stringResource(
                                    id = R.string.notify_settings_pick_up_news_description,
                                ),
                                checked = notificationSummary.pickUpNewsNotificationEnabled,
                                onCheckChanged = onChangePickupNewsNotificationEnabled,
                            )
                            checkboxRow(
                                label = stringResource(id = R.string.notify_event_settings),
                                helpText = stringResource(id = R.string.notify_event_settings_description),
                                checked = notificationSummary.calendarEventNotificationEnabled,
                                onCheckChanged = onChangeCalendarEventNotificationEnabled,
                            )
                            // The personalized row is also gated on
                            // isPersonalizedNotificationAvailable, independent of the master
                            // switch's value.
                            if (uiState.isPersonalizedNotificationAvailable) {
                                checkboxRow(
                                    label = stringResource(id = R.string.notify_settings_personalized_news),
                                    helpText = stringResource(
                                        id = R.string.notify_settings_personalized_news_description,
                                    ),
                                    checked = notificationSummary.personalizedNotificationEnabled,
                                    onCheckChanged = onChangePersonalizedNotificationEnabled,
                                )
                            }
                            Spacer(Modifier.height(32.dp))
                            DailyTimingPicker(
                                dailyNotification = notificationSummary.dailyNotification,
                                onChangeEnabled = onChangeDailyNotificationEnabled,
                                onChangeTiming = onChangeDailyNotificationTiming,
                            )
                        }
                    }
                }
            }
        }
        // Drawn after the list inside the Scaffold content, so the spinner overlays whatever list
        // is already shown.
        if (uiState.isLoading) {
            showSpinner()
        }
    }
}

/**
 * Shows the daily time as a button and an on/off switch. Tapping the time opens a picker dialog,
 * and the new value reaches onChangeTiming only on confirm.
 */
@Composable
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal fun DailyTimingPicker(
    dailyNotification: DailyNotification,
    onChangeEnabled: (Boolean) -> Unit,
    onChangeTiming: (DailyNotification.Timing) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Timing being edited in the picker dialog; null while the dialog is closed
    var editingTiming by rememberSaveable { mutableStateOf<DailyNotification.Timing?>(null) }
    SettingSection(
        title = stringResource(id = R.string.notify_daily_notification),
        modifier = modifier.animateContentSize(),
    ) {
        // The icon slot holds both the time button and the switch. The switch stays enabled, so
        // the daily toggle can change even while the time is being edited.
        labelRow(
            label = stringResource(id = R.string.notify_daily_notification_time),
            modifier = Modifier, icon = {
                TextButton(
                    onClick = {
                        editingTiming = dailyNotification.timing
                    },
                ) {
                    // Zero-pads both parts. For example, hourOfDay 7 and minute 5 show as "07:05".
                    Text(
                        text =
                        "%02d:%02d".format(
                            dailyNotification.timing.hourOfDay,
                            dailyNotification.timing.minute,
                        ),
                    )
                }
                SwitchCheck(
                    checked = dailyNotification.isEnabled,
                    enabled = true, onCheckedChange = onChangeEnabled,
                )
            },
        )
    }
    // Copying the delegated state into a local val allows the null check to smart-cast it.
    val timing = editingTiming
    if (timing != null) {
        // The picker starts from the timing held when the dialog opened. Later updates to
        // editingTiming recompose the dialog but are not meant to reset the picker.
        val pickerState = rememberTimePickerState(timing.hourOfDay, timing.minute)
        // Each onTimingChange updates editingTiming, which recomposes the dialog, so onConfirm
        // sees the latest value. For example, opened at 08:00 and moved to 21:30, confirm sends
        // 21:30. Both confirm and dismiss reset editingTiming to null, which closes the dialog,
        // and dismiss discards the edit.
        TimePickerDialog(
            state = pickerState,
            onConfirm = {
                onChangeTiming(timing)
                editingTiming = null
            },
            onDismiss = { editingTiming = null },
        ) {
            // Every change reported by TimePicker replaces editingTiming, which keeps the dialog
            // open with the newest value.
            TimePicker(
                state = pickerState,
                onTimingChange = { editingTiming = it },
            )
        }
    }
}
