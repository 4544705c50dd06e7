package app.calendar4

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.content2.CalendarSetting.InGameCalendarSetting
import app.theme2.AppTheme
import app.ui.lambdas.checkboxRow
import com.jaldavan.aquavast.R
import com.jaldavan.aquavast.feature.settings.ui.calendar.InGameEventCalendarSettingViewModel

/**
 * The in-game event settings' rows: the switch for all in-game events, then each game title's
 * switch under the recent, past and other titles. A title's switch hands on the title with its new
 * value. Only called while state.inGameCalendarSetting is loaded.
 */
fun LazyListScope.calendarSettingItems(
    state: InGameEventCalendarSettingViewModel.UiState,
    onToggle: (Boolean) -> Unit,
    onItemClick: (InGameCalendarSetting.GameTitleCalendarSetting) -> Unit,
) {
    val setting = state.inGameCalendarSetting ?: return
    item {
        checkboxRow(stringResource(R.string.auto_add_calendar_events), setting.enabled, onToggle)
    }
    listOf(
        R.string.in_game_event_titles_recent to setting.recentPlayGameTitles,
        R.string.in_game_event_titles_past to setting.pastPlayGameTitles,
        R.string.in_game_event_titles_other to setting.otherGameTitles,
    ).filter { it.second.isNotEmpty() }.forEach { (header, titles) ->
        item {
            Text(
                text = stringResource(header),
                color = AppTheme.colors.setting.userText,
                modifier = Modifier.padding(start = 18.dp, top = 24.dp, bottom = 8.dp),
            )
        }
        titles.forEach { title ->
            item {
                checkboxRow(title.title, title.enabled, { onItemClick(title.copy(enabled = it)) }, helpText = title.platformText)
            }
        }
    }
}
