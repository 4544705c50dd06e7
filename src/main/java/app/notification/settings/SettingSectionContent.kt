/*
 * Shows a section's enable checkbox and, only when the section is enabled, a row with the chosen
 * option's label; tapping that row writes the section's option into the given selection state.
 */
package app.notification.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.notification.NotificationSetting
import app.ui.lambdas.CheckboxItem
import app.ui.lambdas.ValueItem

@Composable
fun ColumnScope.SettingSectionContent(
    state: NotificationSetting.Section,
    onEnabledChange: (Boolean) -> Unit,
    selectedOption: MutableState<NotificationSetting.Section.Option>,
) {
    CheckboxItem(
        title = stringResource(2131821067),
        checked = state.enabled,
        onCheckedChange = onEnabledChange,
        description = stringResource(2131821068),
    )

    // Disabling the section hides the option row entirely.
    if (state.enabled) {
        ValueItem(
            title = stringResource(2131821082),
            description = stringResource(2131821083),
            value = stringResource(state.option.label),
            onClick =
                remember(selectedOption, state) {
                    {
                        selectedOption.value = state.option
                    }
                },
        )
    }
}
