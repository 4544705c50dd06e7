/*
 * Builds the advanced calendar settings screen from two composables: a stateless content
 * composable that draws the header bar, the settings list and four dialogs, and a screen
 * composable that connects it to CalendarSettingsViewModel. The notification time, duration and
 * default calendar dialogs are opened by list item clicks that set local rememberSaveable flags.
 * The OS calendar visibility dialog is instead driven by a uiState flag and view model callbacks.
 * The screen loads calendars once per view model, navigates up when uiState asks to close on
 * error, and draws the first pending error over the content.
 */
package app.calendar6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.nintendo.model.CalendarDuration
import app.nintendo.model.UserCalendar
import schedule.ScheduleNotificationSetting
import app.schedule.showCalendarPicker
import app.theme2.AppTheme
import app.ui.components.ErrorScreens.ErrorScreen
import app.ui.components.HeaderComponents
import app.ui.modifier.headerBarModifier

/**
 * Holds no view model reference, so every setting change leaves through a callback and only dialog
 * visibility is local.
 */
@Composable
fun DisplayOSCalendarSettingContent(
    uiState: CalendarSettingsViewModel.UiState,
    onShowDisplayOSCalendarSettingDialog: () -> Unit,
    updateDisplayOSCalendarSetting: (Set<String>) -> Unit,
    onDismissDisplayOSCalendarSettingDialog: () -> Unit,
    onSelectNotificationTimeSetting: (ScheduleNotificationSetting) -> Unit,
    onSelectCalendarDurationSetting: (CalendarDuration) -> Unit,
    onSelectDefaultCalendarSetting: (UserCalendar) -> Unit,
    onNavigationUp: () -> Unit
) {
    // ダイアログ表示状態をrememberSaveableに保持
    var showNotificationDialog by rememberSaveable { mutableStateOf(false) }
    // A Boolean is saveable, so an open dialog reopens after configuration change or process
    // recreation.
    var showDurationDialog by rememberSaveable { mutableStateOf(false) }
    var showCalendarDialog by rememberSaveable { mutableStateOf(false) }

    // 通知時間設定ダイアログ（state経由）
    if (showNotificationDialog) {
        // A null notificationTime becomes the disabled setting; for example, 15 becomes
        // enabledWithMinutes(15).
        val notificationSetting =
            uiState.notificationTime?.let { ScheduleNotificationSetting.enabledWithMinutes(it) }
                ?: ScheduleNotificationSetting.disabled()
        // visible is always true because the surrounding if already gates the dialog; both confirm
        // and dismiss close it by clearing the flag.
        app.schedule.ScheduleSettingDialog(
            visible = true,
            initialSetting = notificationSetting,
            onConfirmation = { setting ->
                onSelectNotificationTimeSetting(setting)
                showNotificationDialog = false
            },
            onDismiss = { showNotificationDialog = false }
        )
    }
    if (showDurationDialog) {
        // Read on each recomposition, so the dialog preselects the current uiState value.
        val calendarDuration = uiState.calendarDuration
        CalendarDurationSettingDialog(
            selectedDuration = calendarDuration,
            onConfirm = { newDuration ->
                onSelectCalendarDurationSetting(newDuration)
                showDurationDialog = false
            },
            onDismiss = { showDurationDialog = false }
        )
    }

    // デフォルトカレンダー選択ダイアログ
    if (showCalendarDialog) {
        // カレンダーが1件もない場合はダイアログを表示しない
        val defaultCalendar =
            uiState.groupedUserCalendars.values.firstOrNull()?.firstOrNull()
        // The fallback is the first calendar of the first group. If that is missing, the picker is
        // skipped while the flag stays set, so it appears on a later recomposition once such a
        // calendar exists.
        if (defaultCalendar != null) {
            // Preselects the stored default calendar, or the fallback when none is stored.
            showCalendarPicker(
                calendarsGroupedByAccount = uiState.groupedUserCalendars,
                initialCalendar = uiState.userCalendar ?: defaultCalendar,
                onCalendarClick = { newCalendar ->
                    onSelectDefaultCalendarSetting(newCalendar)
                    showCalendarDialog = false
                },
                onDismiss = { showCalendarDialog = false }
            )
        }
    }
    // カレンダー選択ダイアログ
    if (uiState.shouldShowDisplayOSCalendarSettingDialog) {
        // On OK the selected id set is saved before the dismiss callback runs. Both go to the
        // caller, which owns this dialog's visibility.
        CalendarSelectionDialog(
            groupedUserCalendars = uiState.groupedUserCalendars,
            initialInvisibleCalendarIds = uiState.invisibleCalendarIds,
            onOk = {
                updateDisplayOSCalendarSetting(it)
                onDismissDisplayOSCalendarSettingDialog()
            },
            onDismiss = onDismissDisplayOSCalendarSettingDialog
        )
    }
    // The same colour serves as the Scaffold container and the list background.
    val calendar2LightGrey = AppTheme.colors.setting.commonBg
    Scaffold(
        topBar = {
            Column {
                // ヘッダーバー
                HeaderComponents.HeaderBar(
                    title = "詳細設定",
                    onNavigationClick = onNavigationUp,
                    modifier = headerBarModifier()
                )
                app.ui.components.Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.setting.commonSeparater
                )
            }
        },
        containerColor = calendar2LightGrey,
        content = { paddingValues ->
            // メインコンテンツ
            LazyColumn(
                modifier = Modifier
                    .background(AppTheme.colors.setting.commonBg, RectangleShape)
                    .padding(paddingValues)
                    .fillMaxSize()
            ) {
                // The OS calendar item defers to the caller. The other three items only set local
                // flags that open the dialogs above.
                calendarSettingItems(
                    uiState = uiState,
                    onClickDisplayOSCalendarSetting = onShowDisplayOSCalendarSettingDialog,
                    onClickNotificationTimeSetting = { showNotificationDialog = true },
                    onClickCalendarDurationSetting = { showDurationDialog = true },
                    onClickDefaultCalendarSetting = { showCalendarDialog = true }
                )
            }
        }
    )
}

/**
 * Wires the stateless content to the view model and adds loading, close-on-error navigation and
 * error display.
 */
@Composable
fun DisplayOSCalendarSettingScreen(
    viewModel: CalendarSettingsViewModel = hiltViewModel(),
    onNavigationUp: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // 統一されたエラー状態管理
    val errorState by viewModel.errorStateHolder.state.collectAsStateWithLifecycle()

    // Use rememberUpdatedState for Navigator functions
    val currentOnNavigationUp by androidx.compose.runtime.rememberUpdatedState(onNavigationUp)

    // 初期化処理
    LaunchedEffect(viewModel) {
        // Keyed on the view model, so it runs once per instance rather than on every
        // recomposition.
        viewModel.loadUserCalendars()
    }

    // エラーにより画面を閉じる必要がある場合のみ画面を閉じる
    LaunchedEffect(uiState.closeRequiredOnError) {
        // The effect also runs with the initial false value, so the flag must be checked before
        // navigating.
        if (uiState.closeRequiredOnError) {
            // rememberUpdatedState makes this call the latest callback even though the effect is
            // not keyed on it.
            currentOnNavigationUp()
        }
    }

    // メインコンテンツ
    DisplayOSCalendarSettingContent(
        uiState = uiState,
        onShowDisplayOSCalendarSettingDialog = viewModel::onShowDisplayOSCalendarSettingDialog,
        updateDisplayOSCalendarSetting = viewModel::updateDisplayOSCalendarSetting,
        onDismissDisplayOSCalendarSettingDialog = viewModel::onDismissDisplayOSCalendarSettingDialog,
        onSelectNotificationTimeSetting = viewModel::onSelectNotificationTimeSetting,
        onSelectCalendarDurationSetting = viewModel::onSelectCalendarDurationSetting,
        onSelectDefaultCalendarSetting = viewModel::onSelectDefaultCalendarSetting,
        onNavigationUp = onNavigationUp
    )

    // エラー表示
    if (errorState.errors.isNotEmpty()) {
        // Emitted after the content so it is drawn above it, and only the first queued error is
        // shown at a time.
        ErrorScreen(
            errorState.errors.first(),
            viewModel.errorStateHolder,
        )
    }
}
