/*
 * Builds the calendar settings screen as two layers: a stateful entry point that collects
 * view-model and error state, asks for calendar and notification permissions and runs the start-up
 * effects, and a stateless content composable that gets only values and callbacks. Toggles and
 * dialog results flow from the content back through the callbacks into the view model, whose new
 * UI state recomposes the screen. Granting the calendar permissions changes the permission state,
 * which reruns an effect that updates the profile. The first-day-of-week dialog is local UI state,
 * while the device calendar dialog is shown from the view model's state.
 */
package app.calendar4

import android.Manifest
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics.observeFeedback
import analytics.ScreenName
import app.permission.rememberNotificationPermissionState
import app.ui.components.ErrorScreens.ErrorScreen
import app.calendar6.CalendarSelectionDialog
import app.calendar9.SettingScreenNavigator
import app.theme2.AppThemes
import app.nintendo.model.CalendarConfig as FirstDayOfWeek
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CalendarSettingsScreen(
    viewModel: CalendarSettingViewModel = hiltViewModel(),
    onNavigateHiddenEvent: () -> Unit,
    onNavigateInGameEvent: () -> Unit,
    onNavigationUp: () -> Unit,
    navigator: SettingScreenNavigator,
) {
    // The context is captured here because the sync callback below needs it to launch the
    // permission request.
    val context = LocalContext.current
    // Lifecycle-aware collection stops gathering values while the screen is below the started
    // state and resumes with the latest value.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val errorState by viewModel.errorStateHolder.state.collectAsStateWithLifecycle()
    // Wrapping the callback lets the close effect below call the newest lambda from the last
    // recomposition without restarting when the caller passes a new one.
    val currentOnNavigationUp by rememberUpdatedState(onNavigationUp)
    // Both permissions share one state object, so allPermissionsGranted is true only once read and
    // write are both granted.
    val calendarPermissions = rememberMultiplePermissionsState(
        permissions = listOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR,
        ),
    )

    observeFeedback(screenName = ScreenName.SETTINGS_CALENDAR)

    val notificationPermissionState = rememberNotificationPermissionState()

    // Keyed on Unit, this check runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        notificationPermissionState.check()
    }

    // The two calls run one after the other in the same coroutine, so updateProfileForInit always
    // starts after init returns; the block reruns only if a different view model instance is
    // supplied.
    LaunchedEffect(viewModel) {
        viewModel.init()

        viewModel.updateProfileForInit()
    }

    // This runs on first composition with the current grant state and again whenever that flag
    // flips, for example when the user grants access after the sync toggle's request.
    LaunchedEffect(calendarPermissions.allPermissionsGranted) {
        viewModel.updateProfileForChange()
    }

    // 閉じる必要がある場合に設定画面を閉じる
    LaunchedEffect(uiState.closeRequiredOnError) {
        // The effect reruns each time the flag changes, but it navigates only when the flag is
        // true.
        if (uiState.closeRequiredOnError) {
            currentOnNavigationUp()
        }
    }

    // The sync callback ignores the toggle's Boolean and always starts the permission request with
    // an empty onGranted; the profile update comes from the permission effect above instead.
    CalendarSettingsContent(
        loading = calendarPermissions.allPermissionsGranted,
        uiState = uiState,
        onChangeFirstDayOfWeek = viewModel::changeFirstDayOfWeek,
        onChangeNintendoDirectEnabled = viewModel::setVisibleInTray,
        onChangeNintendoSwitchOnlineEnabled = viewModel::setEventsOnTop,
        onChangeNewReleaseEnabled = viewModel::setReminderEnabled,
        onChangePersonalizedEnabled = viewModel::setDaysOnly,
        onChangeOtherEventEnabled = viewModel::changeOtherEventEnabled,
        onChangeSyncEnabled = { _ ->
            calendarPermissions.launchCalendarPermissionRequest(
                context = context,
                onGranted = {},
            )
        },
        onNavigationUp = onNavigationUp,
        onChangeDisplayOSCalendarSetting = viewModel::updateDisplayOSCalendarSetting,
        onShowDisplayOSCalendarSettingDialog = viewModel::onShowDisplayOSCalendarSettingDialog,
        onDismissDisplayOSCalendarSettingDialog = viewModel::onDismissDisplayOSCalendarSettingDialog,
        onNavigateHiddenEvent = onNavigateHiddenEvent,
        onNavigateInGameEvent = onNavigateInGameEvent,
        navigator = navigator,
    )

    // Only the first queued error is shown, drawn after the content so it sits on top of it.
    if (errorState.errors.isNotEmpty()) {
        ErrorScreen(
            errorState.errors.first(),
            viewModel.errorStateHolder,
        )
    }
}

/**
 * 設定画面。
 *
 * @param loading ローディングかどうか。
 * @param uiState 画面表示の状態。
 * @param onChangeFirstDayOfWeek 週の一日目が変更された時のハンドラ。
 * @param onChangeNintendoDirectEnabled ダイレクト配信の通知のON/OFFが変更された時のハンドラ。
 * @param onChangeNintendoSwitchOnlineEnabled オンラインサービスの通知のON/OFFが変更された時のハンドラ。
 * @param onChangeNewReleaseEnabled 新作ソフト発売日の通知のON/OFFが変更された時のハンドラ。
 * @param onChangePersonalizedEnabled パーソナライズされた通知のON/OFFが変更された時のハンドラ。
 * @param onChangeOtherEventEnabled その他の通知のON/OFFが変更された時のハンドラ。
 * @param onChangeSyncEnabled カレンダーとの同期をON/OFFする時のハンドラ。
 * @param onChangeDisplayOSCalendarSetting 端末のカレンダーを表示対象にするかの設定が変更された時のハンドラ。
 * @param onShowDisplayOSCalendarSettingDialog 端末のカレンダーを表示対象にするかの設定ダイアログを表示する時のハンドラ。
 * @param onDismissDisplayOSCalendarSettingDialog 端末のカレンダーを表示対象にするかの設定ダイアログを非表示にする時のハンドラ。
 * @param onNavigationUp キャンセルもしくは戻る押下時のハンドラ。
 * @param onNavigateHiddenEvent 非表示イベント設定を押下時のハンドラ。
 * @param onNavigateInGameEvent ゲーム内イベント設定を押下時のハンドラ。
 * @param navigator 設定画面で利用するナビゲーター。
 */
@Composable
fun CalendarSettingsContent(
    loading: Boolean,
    uiState: CalendarSettingViewModel.UiState,
    onChangeFirstDayOfWeek: (FirstDayOfWeek) -> Unit,
    onChangeNintendoDirectEnabled: (Boolean) -> Unit,
    onChangeNintendoSwitchOnlineEnabled: (Boolean) -> Unit,
    onChangeNewReleaseEnabled: (Boolean) -> Unit,
    onChangePersonalizedEnabled: (Boolean) -> Unit,
    onChangeOtherEventEnabled: (Boolean) -> Unit,
    onChangeSyncEnabled: (Boolean) -> Unit,
    onNavigationUp: () -> Unit,
    onChangeDisplayOSCalendarSetting: (Set<String>) -> Unit,
    onShowDisplayOSCalendarSettingDialog: () -> Unit,
    onDismissDisplayOSCalendarSettingDialog: () -> Unit,
    onNavigateHiddenEvent: () -> Unit,
    onNavigateInGameEvent: () -> Unit,
    navigator: SettingScreenNavigator,
) {
    // Plain remember keeps this flag only while the composable stays in composition; it does not
    // survive activity recreation.
    var showFirstDayOfWeekDialog by remember {
        mutableStateOf(false)
    }

    val appColors = AppThemes.themeLocal.current

    // This dialog's visibility lives in the view model state, so showing and hiding it goes
    // through the show and dismiss callbacks.
    if (uiState.shouldShowDisplayOSCalendarSettingDialog) {
        CalendarSelectionDialog(
            groupedUserCalendars = uiState.groupedUserCalendars,
            initialInvisibleCalendarIds = uiState.invisibleCalendarIds,
            onOk = remember(
                onChangeDisplayOSCalendarSetting,
                onDismissDisplayOSCalendarSettingDialog,
            ) {
                { selectedIds: Set<String> ->
                    onChangeDisplayOSCalendarSetting(selectedIds)
                    // The selection is applied before the dialog is dismissed, so the new set of
                    // IDs is handed over before the show flag is cleared.
                    onDismissDisplayOSCalendarSettingDialog()
                }
            },
            onDismiss = onDismissDisplayOSCalendarSettingDialog,
        )
    }

    if (showFirstDayOfWeekDialog) {
        // The call is fully qualified because the local Boolean of the same name shadows the
        // top-level function; both callbacks clear the flag so the dialog leaves composition on
        // the next pass.
        app.calendar4.showFirstDayOfWeekDialog(
            initialFirstDayOfWeek = uiState.firstDayOfWeek,
            onSelected = {
                onChangeFirstDayOfWeek(it)
                showFirstDayOfWeekDialog = false
            },
            onDismiss = {
                showFirstDayOfWeekDialog = false
            },
        )
    }

    // The first-day row only sets the local flag, which makes the dialog block above appear on the
    // next recomposition; the Scaffold's padding is passed down so the list can stay clear of the
    // top bar.
    Scaffold(
        topBar = {
            CalendarSettingsTopBar(onNavigationUp = onNavigationUp)
        },
        containerColor = appColors.setting.commonBg,
        content = { paddingValues ->
            PlayerSettingsContent(
                onShowDisplayOSCalendarSettingDialog = onShowDisplayOSCalendarSettingDialog,
                onNavigateInGameEvent = onNavigateInGameEvent,
                onNavigateHiddenEvent = onNavigateHiddenEvent,
                onChangeSyncEnabled = onChangeSyncEnabled,
                onChangeNintendoDirectEnabled = onChangeNintendoDirectEnabled,
                onChangeNintendoSwitchOnlineEnabled = onChangeNintendoSwitchOnlineEnabled,
                onChangeNewReleaseEnabled = onChangeNewReleaseEnabled,
                onChangePersonalizedEnabled = onChangePersonalizedEnabled,
                onChangeOtherEventEnabled = onChangeOtherEventEnabled,
                uiState = uiState,
                paddingValues = paddingValues,
                onClickFirstDayOfWeek = {
                    showFirstDayOfWeekDialog = true
                },
                loading = loading,
                navigator = navigator,
            )
        },
    )
}
