/*
 * Lays out one option row, with its label and its description side by side inside the caller's
 * row.
 */
package app.notification.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.notification.NotificationSetting
import app.ui.components.DialogItemDefaults
import app.theme2.LocalAppColors
import app.theme2.LocalPageSpacing

@Composable
fun RowScope.RadioOptionContent(option: NotificationSetting.Section.Option) {
    // Weight 1f gives the label all leftover width, which pushes the description to the row's end.
    Text(
        text = stringResource(option.label),
        modifier = Modifier.weight(1f),
        style = DialogItemDefaults.defaultTextStyle(),
    )

    // Text style and colour come from composition locals.
    Text(
        text = stringResource(option.description),
        style = LocalPageSpacing.current.typography.label.itemLabelTextStyle,
        color = LocalAppColors.current.content.descriptionText,
    )
}
