/*
 * Shows the icon row of the event settings in one of two forms, chosen by useVariableIcon. When it
 * is true the row shows LoadingOrIcon; otherwise it shows the fixed icon with an explanatory note
 * in the deactivated text colour underneath.
 */
package app.schedule2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppThemes
import app.theme2.LocalPageSpacing
import schedule.UserEventIcon

@Composable
private fun IconSettingsSection(
    useVariableIcon: Boolean,
    icon: UserEventIcon
) {
    if (useVariableIcon) {
        LabeledValueRow(
            modifier = Modifier.padding(start = 16.dp, end = 9.dp),
            label = "アイコン"
        ) {
            // useVariableIcon is always true inside this branch.
            LoadingOrIcon(useVariableIcon, icon)
        }
    } else {
        // Stacks the icon row and the note 10dp apart; the end padding is 6dp here, against 9dp in
        // the other branch.
        Column(
            modifier = Modifier.padding(start = 16.dp, end = 6.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            LabeledValueRow(label = "アイコン") {
                IconContent(icon)
            }
            val spacing = LocalPageSpacing.current
            val themeLocal = AppThemes.themeLocal
            Text(
                text = "アプリのデザインを「ランダムで表示」に設定している場合、アイコンは変更できません。",
                color = themeLocal.current.calendarDetail.commonTextBodyDeactive,
                style = spacing.paragraph.reg.sm
            )
        }
    }
}
