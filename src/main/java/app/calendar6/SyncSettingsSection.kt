/*
 * Builds the calendar sync card. It shows an illustration, a title, a description and a link that
 * calls the navigator passed in. Below them, a rounded box holds the sync checkbox and, only while
 * sync is on, a row opening the display settings. Sync state is not kept here: isSyncEnabled comes
 * in and changes go out through onChangeSyncEnabled. The checkbox therefore shows whatever the
 * caller passes back after a change.
 */
package app.calendar6

import com.jaldavan.aquavast.R
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.calendar9.SettingScreenNavigator
import app.theme2.AppTheme
import app.ui.lambdas.checkboxRow
import app.ui.lambdas.clickableLabelItem
import app.ui2.safeClickable

/**
 * The caller's modifier is applied first, so its layout settings wrap the card's own fill, clip,
 * background and padding.
 */
@Composable
fun SyncSettings(isSyncEnabled: Boolean, onChangeSyncEnabled: (Boolean) -> Unit, onClickDisplaySetting: () -> Unit, setting: SettingScreenNavigator, modifier: Modifier) {
    // animateContentSize animates the height change when the display-setting row appears or
    // disappears. Clip comes before background so the fill has rounded corners. Padding comes
    // after so it falls inside the colored area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .clip(RoundedCornerShape(10.dp))
            .background(AppTheme.colors.setting.userBg)
            .padding(18.dp),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Decorative image with no content description, at a fixed 176 by 66 dp.
            Image(
                painter = painterResource(R.drawable.calendar_sync_illustration),
                contentDescription = null,
                modifier = Modifier.size(width = 176.dp, height = 66.dp),
            )

            Spacer(modifier = Modifier.height(8.dp))

            Column(
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.calendar_sync_title),
                    color = AppTheme.colors.setting.userText,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.paragraph.bold.md,
                )
                Text(
                    text = stringResource(R.string.calendar_sync_description),
                    color = AppTheme.colors.setting.userText,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.paragraph.reg.sm,
                )
                // The only link on the card; tapping it invokes setting, so the destination is
                // decided by the caller, not here.
                Text(
                    text = stringResource(R.string.calendar_sync_permission_setting),
                    modifier = Modifier.safeClickable(onClick = { setting() }),
                    color = AppTheme.colors.setting.commonTextlinkArrow,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.paragraph.reg.sm,
                )
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        // Clipped before the background so the inner box gets 6 dp rounded corners.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .background(AppTheme.colors.setting.commonBg),
        ) {
            // The divider under the checkbox appears only when sync is on, that is, only when
            // another row follows it.
            checkboxRow(stringResource(R.string.calendar_sync_enabled), isSyncEnabled, onChangeSyncEnabled, showDivider = isSyncEnabled)
            if (isSyncEnabled) {
                // Opens the display settings, whose title string matches the
                // CalendarSelectionDialog title.
                clickableLabelItem(stringResource(R.string.show_hide_calendar_title), onClickDisplaySetting, showDivider = false)
            }
        }
    }
}
