/*
 * Drives the notification-setting flow for one schedule. The route first decides, by schedule type
 * and start time, whether the flow may start, writing flags into the view model's shared UiState.
 * Once canStartSequence is set, official events go to NotificationSettingContent, and user
 * calendar events open the OS calendar, either directly or after a one-time confirmation dialog.
 * The content checks the system notification setting, then shows either an enable prompt or the
 * setting dialog. Leaving composition resets the transient flags.
 */
package app.notification.settings2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.calendar.events.showConfirmationDialog
import app.schedule.ScheduleSettingDialog
import app.ui.components.ErrorScreens.ErrorScreen
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import schedule.Schedule
import schedule.ScheduleNotificationSetting

@Composable
fun NotificationSettingContent(
    viewModel: NotificationSettingViewModel,
    uiState: NotificationSettingViewModel.UiState,
    schedule: Schedule,
    onSettingConfirm: (ScheduleNotificationSetting) -> Unit,
    onDismiss: () -> Unit,
    onNavigateNotificationSetting: () -> Unit,
) {
    // Until this check finishes, isSettingEnabled stays null and nothing is drawn. The coroutine
    // runs in viewModelScope, so it still completes if this effect leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.viewModelScope.launch {
            val isSettingEnabled = viewModel.notificationSettingRepository.isNotificationSettingEnabled()
            viewModel.mutableUiState.update { it.copy(isSettingEnabled = isSettingEnabled) }
        }
    }

    // Plain remember, not saveable, so the hidden prompt reappears if this state is recreated.
    val hasOpenedConfirmDialog = remember { mutableStateOf(false) }

    // Three cases: null means the check is still running; schedule notifications off plus system
    // setting off shows the prompt; any other combination, e.g. system on, shows the setting
    // dialog.
    if (uiState.isSettingEnabled == null) {
        // nothing to do
    } else if (!schedule.notificationSetting.enableNotification && uiState.isSettingEnabled == false) {
        // After confirming, nothing is shown here, because isSettingEnabled is not read again in
        // this composition.
        if (!hasOpenedConfirmDialog.value) {
            ConfirmationDialog(
                onConfirm = {
                    // Androidの通知設定画面に遷移する
                    onNavigateNotificationSetting()
                    hasOpenedConfirmDialog.value = true
                },
                onDismiss = onDismiss,
            )
        }
    } else {
        ScheduleSettingDialog(
            visible = true,
            initialSetting = schedule.notificationSetting,
            onConfirmation = onSettingConfirm,
            onDismiss = onDismiss,
        )
    }
}

@Composable
fun NotificationSettingRoute(
    request: ScheduleNotificationSettingRequest,
    onConfirmation: (ScheduleNotificationSetting) -> Unit,
    onDismiss: () -> Unit,
    onNavigateNotificationSetting: () -> Unit,
    onNavigateOSCalendar: (Schedule) -> Unit,
) {
    val viewModel = hiltViewModel<NotificationSettingViewModel>()

    val errorStateHolder = viewModel.errorStateHolder
    val errorState by errorStateHolder.scope.collectAsStateWithLifecycle()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val currentOnDismiss by rememberUpdatedState(onDismiss)

    val schedule = request.schedule

    // Saveable so the OS-calendar confirmation survives recreation; it is only set to true below,
    // and both buttons dismiss the route instead.
    var showConfirmDialog by rememberSaveable {
        mutableStateOf(false)
    }

    if (showConfirmDialog) {
        showConfirmationDialog(
            {
                onNavigateOSCalendar(request.schedule)
                viewModel.viewModelScope.launch {
                    viewModel.featureOnboardingStateRepository.setOpenedOSCalendarConfirmDialog()
                }
                currentOnDismiss()
            },
            {
                viewModel.viewModelScope.launch {
                    viewModel.featureOnboardingStateRepository.setOpenedOSCalendarConfirmDialog()
                }
                currentOnDismiss()
            },
        )
    }

    // User calendar events always may start; other schedules close the route if already started at
    // the current instant, otherwise start. Starting also loads whether the OS-calendar
    // confirmation was already seen.
    LaunchedEffect(schedule) {
        when (schedule) {
            is Schedule.UserCalendarEvent -> {
                viewModel.viewModelScope.launch {
                    val hasOpened = viewModel.featureOnboardingStateRepository.hasOpenedOSCalendarConfirmDialog()
                    viewModel.mutableUiState.update {
                        it.copy(canStartSequence = true, hasOpenedOSCalendarConfirmDialog = hasOpened)
                    }
                }
            }

            else -> {
                if (schedule.hasStartedBy(viewModel.dateTimeProvider.currentInstant())) {
                    viewModel.viewModelScope.launch {
                        viewModel.mutableUiState.update { it.copy(closeRequiredOnError = true) }
                    }
                } else {
                    viewModel.viewModelScope.launch {
                        val hasOpened = viewModel.featureOnboardingStateRepository.hasOpenedOSCalendarConfirmDialog()
                        viewModel.mutableUiState.update {
                            it.copy(canStartSequence = true, hasOpenedOSCalendarConfirmDialog = hasOpened)
                        }
                    }
                }
            }
        }
    }

    // closeRequiredOnError is set either by an already-started schedule or by a
    // notification-setting failure routed through CloseRequiredErrorHandler.
    LaunchedEffect(uiState.closeRequiredOnError) {
        if (uiState.closeRequiredOnError) {
            currentOnDismiss()
        }
    }

    // On leaving composition, clears the transient flags so a later request on this view model
    // starts from the loading state.
    DisposableEffect(Unit) {
        UiStateResetAction(viewModel)
    }

    if (uiState.canStartSequence) {
        when (schedule) {
            is Schedule.OfficialEvent -> {
                NotificationSettingContent(
                    viewModel,
                    uiState,
                    schedule,
                    onConfirmation,
                    onDismiss,
                    onNavigateNotificationSetting,
                )
            }

            is Schedule.UserCalendarEvent -> {
                if (uiState.hasOpenedOSCalendarConfirmDialog) {
                    // Keyed on the schedule so navigation and dismiss run once per schedule, not
                    // on every recomposition.
                    LaunchedEffect(schedule) {
                        onNavigateOSCalendar(schedule)
                        currentOnDismiss()
                    }
                } else {
                    // Writing this state during composition triggers a recomposition that shows
                    // the confirmation dialog above.
                    showConfirmDialog = true
                }
            }
        }
    }

    // Only the first error in the list is shown at a time.
    if (errorState.errors.isNotEmpty()) {
        ErrorScreen(
            errorState = errorState.errors.first(),
            errorUiListener = errorStateHolder,
        )
    }
}
