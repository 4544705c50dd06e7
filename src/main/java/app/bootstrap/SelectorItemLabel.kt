/*
 * Renders one LicenseState.Tab's string-resource label as bold medium headline text; the instance
 * is built per tab and invoked inside a composable.
 */
package app.bootstrap

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme2.AppThemes

internal class SelectorItemLabel(
    private val item: LicenseState.Tab,
) {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(item.label),
            style = AppThemes.typography.headline.bold.md,
        )
    }
}
