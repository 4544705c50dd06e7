package app.calendar4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.AppTheme
import app.ui.components.Divider
import app.ui.components.HeaderComponents.HeaderBar
import app.ui.modifier.headerBarModifier
import com.jaldavan.aquavast.R

/** The calendar settings' header: its title and the back arrow, over a separator. */
@Composable
fun CalendarSettingsTopBar(onNavigationUp: () -> Unit) {
    Column {
        HeaderBar(
            title = stringResource(R.string.calendar_settings),
            modifier = headerBarModifier(),
            onNavigationClick = onNavigationUp,
        )
        Divider(
            color = AppTheme.colors.setting.commonSeparater,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
