/*
 * Draws the service-unavailable header and a footer-colored divider, with the header's back action
 * running the supplied onRetry callback.
 */
package announcement.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.Divider
import app.ui.components.HeaderBar
import app.ui.components.headerModifier
import app.theme2.AppThemes

@Composable
internal fun ErrorStateContent(onRetry: () -> Unit) {
    Column {
        HeaderBar(
            title = stringResource(R.string.am_label_service_unavailable),
            onBack = onRetry,
            modifier = headerModifier()
        )
        // Full width so the divider spans the whole column under the header.
        Divider(color = AppThemes.uiTheme.footer, modifier = Modifier.fillMaxWidth())
    }
}
