/*
 * Shows one hidden official event as a row, with its formatted time range and name on the left and
 * an eye icon on the right. The icon opens a one-item menu for unhiding the event. The menu's open
 * state is kept with rememberSaveable, so it survives configuration changes such as rotation.
 * Choosing the item closes the menu before calling onUnhide, and the caller performs the actual
 * unhiding.
 */
package app.calendar4

import com.jaldavan.aquavast.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.format.AppHelpers
import app.theme2.AppTheme
import app.ui.components.DrawableIconButton
import schedule.Schedule
import java.time.ZoneId
import java.util.Locale

@Composable
fun HiddenEventItem(
    hiddenEvent: Schedule.OfficialEvent,
    zone: ZoneId,
    locale: Locale,
    modifier: Modifier,
    onUnhide: () -> Unit,
) {
    // Whether the overflow menu is shown
    var isHidden by rememberSaveable { mutableStateOf(false) }

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A weight of 1 gives the text column all the width left after the fixed 32dp button, so a
        // long name wraps instead of pushing the button off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The time range is built from the start, end, all-day and undefined-end values using
            // the given zone and locale, and sits above the name in the smaller sub-text style.
            Text(
                text = AppHelpers.formatTimeRange(
                    hiddenEvent.startedAt,
                    hiddenEvent.endedAt,
                    hiddenEvent.isAllDay,
                    hiddenEvent.isUndefinedEndedAt,
                    context = LocalContext.current,
                    zone = zone,
                    locale = locale
                ),
                color = AppTheme.colors.setting.commonTextSub,
                style = AppTheme.typography.paragraph.reg.sm
            )
            Text(
                text = hiddenEvent.name,
                color = AppTheme.colors.setting.listText,
                style = AppTheme.typography.paragraph.reg.md
            )
        }
        // The Box anchors the dropdown to the icon button, so the menu opens at the button's
        // position.
        Box {
            DrawableIconButton(
                iconRes = R.drawable.ic_eye_show,
                onClick = { isHidden = true },
                modifier = Modifier.size(32.dp),
                tint = AppTheme.colors.setting.listIconArrow,
            )
            DropdownMenu(
                expanded = isHidden,
                onDismissRequest = { isHidden = false },
                modifier = Modifier.background(AppTheme.colors.setting.commonBg),
            ) {
                // The menu is closed before onUnhide runs, so it is already dismissed if the
                // caller removes this row in response.
                DropdownMenuItem(
                    text = { Text(stringResource(R.string.unhide)) },
                    onClick = {
                        isHidden = false
                        onUnhide()
                    },
                )
            }
        }
    }
}
