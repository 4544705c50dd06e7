/*
 * Draws a service-unavailable header with a back action, followed by a full-width divider in the
 * theme's footer color.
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
fun ErrorContentComposable(onBack: () -> Unit) {
    // Resolved during composition, so the text follows the current configuration's locale.
    val titleText = stringResource(R.string.am_label_service_unavailable)
    Column {
        HeaderBar(
            title = titleText,
            onBack = onBack,
            modifier = headerModifier()
        )
        Divider(
            color = AppThemes.uiTheme.footer, modifier = Modifier.fillMaxWidth()
        )
    }
}
