/*
 * Renders a settings section with one row per game title, each showing an image, a title, a
 * description and a switch. A row only hands its setting up, and the section decides what happens
 * next. Switching a checked setting off first stores it in a remembered selection that opens a
 * confirmation dialog. Switching an unchecked one on reports it at once. onCheckChanged always
 * receives the setting as it was before the toggle.
 */
package app.calendar4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import components.AppSwitch
import components.RemoteImage
import app.content2.CalendarSetting.Group.GameTitleCalendarSetting
import settings.SettingSection
import theme.appColors
import theme.appTypography

/**
 * Lays out a fixed 82 dp row: a 62 dp rounded image, a 16 dp gap, a text column that takes the
 * leftover width, a 14 dp gap, and then the switch.
 */
@Composable
internal fun CalendarSettingItem(
    gameTitleCalendarSetting: GameTitleCalendarSetting,
    modifier: Modifier,
    onClick: (GameTitleCalendarSetting) -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(82.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null image URL becomes an empty string. Placeholder and error paint the same colour,
        // so a failed load looks the same as a pending one.
        RemoteImage(
            url = gameTitleCalendarSetting.imageUrl.orEmpty(),
            modifier = Modifier
                .size(size = 62.dp)
                .clip(RoundedCornerShape(size = 8.dp)),
            placeholder = ColorPainter(appColors().palette.imagePlaceholder),
            error = ColorPainter(appColors().palette.imagePlaceholder),
        )

        Spacer(Modifier.width(width = 16.dp))

        // weight(1f) makes the text column, not the switch, give up width; long text is cut with
        // an ellipsis instead.
        Column(
            modifier = Modifier
                .weight(weight = 1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = gameTitleCalendarSetting.title,
                color = appColors().palette.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTypography().scale.body.title,
            )

            Spacer(Modifier.height(height = 6.dp))

            Text(
                text = gameTitleCalendarSetting.description,
                color = appColors().palette.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = appTypography().scale.body.caption,
            )
        }

        Spacer(Modifier.width(width = 14.dp))

        // The switch's new value is ignored and the unchanged setting is passed up, so its
        // isChecked tells the section which way the toggle goes.
        AppSwitch(
            checked = gameTitleCalendarSetting.isChecked,
            compact = false,
            onCheckedChange = { onClick(gameTitleCalendarSetting) },
        )
    }
}

/**
 * isVisible is only passed on to the confirm dialog; it does not hide or show the section itself.
 */
@Composable
internal fun CalendarSettingSection(
    isVisible: Boolean,
    title: String,
    gameTitleCalendarSettings: List<GameTitleCalendarSetting>,
    onCheckChanged: (GameTitleCalendarSetting) -> Unit,
) {
    // Holds the setting that is waiting for confirmation, where null means no dialog is shown.
    // remember keeps it across recompositions only while the section stays composed.
    var selectedGameTitleCalendarSetting by remember { mutableStateOf<GameTitleCalendarSetting?>(null) }

    // A selected setting waits for confirmation before the change is applied
    selectedGameTitleCalendarSetting?.let { setting ->
        CalendarSettingConfirmDialog(
            isVisible,
            onConfirm = {
                onCheckChanged(setting)
                selectedGameTitleCalendarSetting = null
            },
            onDismiss = { selectedGameTitleCalendarSetting = null },
        )
    }

    SettingSection(title = title) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            // Rows follow list order; an empty list leaves the column empty.
            gameTitleCalendarSettings.forEach {
                CalendarSettingItem(
                    gameTitleCalendarSetting = it,
                    modifier = Modifier.padding(vertical = 8.dp),
                    onClick = { setting ->
                        if (setting.isChecked) {
                            // Turning a checked setting off needs confirmation: a row with
                            // isChecked = true is stored here, the dialog appears, and
                            // onCheckChanged runs only on confirm.
                            selectedGameTitleCalendarSetting = setting
                        } else {
                            // Turning an unchecked setting on is applied immediately, with no
                            // dialog.
                            onCheckChanged(setting)
                        }
                    },
                )
                // A divider follows every row, including the last one.
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
