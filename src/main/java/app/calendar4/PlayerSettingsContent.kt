package app.calendar4

import com.jaldavan.aquavast.R
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.calendar6.SyncSettings
import app.calendar9.SettingScreenNavigator
import app.nintendo.model.CalendarConfig
import app.ui.components.LoadingSpinner
import app.ui.lambdas.checkboxRow
import app.ui.lambdas.clickableLabelItem
import app.ui.lambdas.labelValueItem

/**
 * The body of the calendar settings: the device-calendar sync card, the first day of the week,
 * the notification switches of calendarSetting and the links to the hidden-event and in-game-event
 * settings. The switches are shown only once calendarSetting is loaded.
 */
@Composable
fun PlayerSettingsContent(
    onShowDisplayOSCalendarSettingDialog: () -> Unit,
    onNavigateInGameEvent: () -> Unit,
    onNavigateHiddenEvent: () -> Unit,
    onChangeSyncEnabled: (Boolean) -> Unit,
    onChangeNintendoDirectEnabled: (Boolean) -> Unit,
    onChangeNintendoSwitchOnlineEnabled: (Boolean) -> Unit,
    onChangeNewReleaseEnabled: (Boolean) -> Unit,
    onChangePersonalizedEnabled: (Boolean) -> Unit,
    onChangeOtherEventEnabled: (Boolean) -> Unit,
    uiState: CalendarSettingViewModel.UiState,
    paddingValues: PaddingValues,
    onClickFirstDayOfWeek: () -> Unit,
    loading: Boolean,
    navigator: SettingScreenNavigator,
) {
    if (uiState.isLoading) {
        LoadingSpinner()
        return
    }
    LazyColumn(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
        // "loading" is the caller's grant state of the calendar permissions: the sync card shows it.
        item {
            SyncSettings(
                isSyncEnabled = loading,
                onChangeSyncEnabled = onChangeSyncEnabled,
                onClickDisplaySetting = onShowDisplayOSCalendarSettingDialog,
                setting = navigator,
                modifier = Modifier.padding(18.dp),
            )
        }
        item {
            labelValueItem(
                label = "週の始まり",
                value = stringResource(
                    when (uiState.firstDayOfWeek) {
                        CalendarConfig.SUNDAY -> R.string.first_day_of_week_sunday
                        CalendarConfig.MONDAY -> R.string.first_day_of_week_monday
                    }
                ),
                onClick = onClickFirstDayOfWeek,
            )
        }
        val setting = uiState.calendarSetting
        if (setting != null) {
            item { checkboxRow("ダイレクト配信", setting.nintendoDirectEnabled, onChangeNintendoDirectEnabled) }
            item { checkboxRow("オンラインサービス", setting.nintendoSwitchOnlineEnabled, onChangeNintendoSwitchOnlineEnabled) }
            item { checkboxRow("新作ソフト発売日", setting.newReleaseEnabled, onChangeNewReleaseEnabled) }
            item {
                checkboxRow(stringResource(R.string.notify_settings_personalized_news), setting.personalizedEnabled,
                    onChangePersonalizedEnabled)
            }
            item { checkboxRow("その他", setting.otherEventEnabled, onChangeOtherEventEnabled) }
        }
        item { clickableLabelItem(label = "ゲーム内イベント", onClick = onNavigateInGameEvent) }
        item { clickableLabelItem(label = stringResource(R.string.hidden_events_title_mode_0), onClick = onNavigateHiddenEvent) }
    }
}
