/*
 * Shows a labelled checkbox row for automatically adding calendar events, followed by 32dp of
 * spacing; each check change is passed straight to the supplied callback.
 */
package app.calendar4

import com.jaldavan.aquavast.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support.checkboxRow

class CalendarToggleItem(val state: CalendarSettingViewModel.UiState,
                         val onToggle: (Boolean) -> Unit
) {
    @Composable
    fun Item(){
        // Requires state.calendarSetting to be non-null, because the !! throws a
        // NullPointerException otherwise.
        checkboxRow(
            label = stringResource(R.string.auto_add_calendar_events),
            checked = state.calendarSetting!!.enabled,
            onCheckedChange = onToggle,
        )
        Spacer(Modifier.height(32.dp))
    }
}
