/*
 * Supplies the first settings section: one checkbox row for the daily animation auto-play setting,
 * showing uiState.dorveRenPlayEnabled and reporting each toggle through onChangeEnabled.
 */
package app.settings.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.jaldavan.aquavast.R
import app.ui.lambdas.checkboxRow as CheckBoxInputRow
import androidx.compose.ui.res.stringResource
import com.jaldavan.aquavast.feature.settings.home.HomeSettingViewModel as SettingsViewModel

@Composable
internal fun ColumnScope.SettingsSectionBody(
    uiState: SettingsViewModel.UiState,
    onChangeEnabled: (Boolean) -> Unit,
) {
    CheckBoxInputRow(
        stringResource(id = R.string.side_bar_text_automatic_play_daily_animation),
        uiState.dorveRenPlayEnabled,
        onChangeEnabled,
    )
}
