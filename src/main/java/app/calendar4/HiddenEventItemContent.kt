/*
 * Renders a hidden event row by passing the loading flag, both click callbacks and the theme
 * straight to CalendarItem, with 18dp padding around it.
 */
package app.calendar4

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calendar6.CalendarItem
import app.theme.ThemeState

@Composable
internal fun HiddenEventItemContent(
    isLoading: Boolean,
    onMenuClick: (Boolean) -> Unit,
    onEventPropertyClick: () -> Unit,
    themeState: ThemeState,
) {
    CalendarItem(
        isLoading,
        onMenuClick,
        onEventPropertyClick,
        themeState,
        Modifier.padding(18.dp)
    )
}
