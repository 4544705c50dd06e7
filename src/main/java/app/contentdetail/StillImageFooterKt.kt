/*
 * Draws the footer under a still image. An information button and an auto-sizing title share a
 * weighted row. A full-screen toggle follows, and when there is next content, a divider and a
 * next-content button. Every choice comes from StillImageFooterUiModel and every action is a
 * callback passed in. The footer holds no state of its own beyond the AutoSizeTextState it is
 * given. Colours come from AppTheme and the tracker from LocalContentTracker.
 */
package app.contentdetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.analytics.LocalContentTracker
import app.content.playback.NextContentButton
import app.ui.components.AutoSizeText
import app.ui.components.AutoSizeTextState
import app.ui.common.FullScreenButton
import app.ui.theme.AppTheme

val innerPaddingSmall: Dp = 10.dp

/**
 * Same 10dp as innerPaddingSmall. StillImageFooterUiModel.footerHeight sums innerPaddingSmall,
 * innerPadding and rowHeight, 10 + 10 + 32 = 52dp, so changing any of these three changes that
 * height.
 */
val innerPadding: Dp = innerPaddingSmall

val rowHeight: Dp = 32.dp

@Composable
fun StillImageFooter(
    stillImageFooterUiModel: StillImageFooterUiModel,
    onShowInformationPanel: () -> Unit,
    goNextContent: () -> Unit,
    onEnterFullScreen: () -> Unit,
    onExitFullScreen: () -> Unit,
    animatedSize: AutoSizeTextState,
    modifier: Modifier
) {
    val contentTracker = LocalContentTracker.current
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = innerPaddingSmall)
            // Consumes taps on the footer so they don't reach the content behind it.
            .clickable(interactionSource = null, indication = null, onClick = {})
    ) {
        // Takes all the width the toggle and next button leave free, 32dp tall with 10dp below.
        // With the outer row's 10dp bottom padding, this adds up to the 52dp footerHeight.
        Row(
            modifier = Modifier
                .padding(bottom = innerPadding)
                .height(rowHeight)
                .weight(1.0f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When information is disabled, the button stays in place at 0.4 alpha and its click
            // does nothing, so the layout does not shift.
            FullScreenButton(
                iconRes = 2131231433,
                modifier = Modifier
                    .size(rowHeight)
                    .alpha(if (stillImageFooterUiModel.informationEnabled) 1.0f else 0.4f),
                tint = AppTheme.getColors().palette.iconColor,
                onClick = {
                    if (stillImageFooterUiModel.informationEnabled) {
                        onShowInformationPanel()
                    }
                }
            )
            Spacer(modifier = Modifier.width(8.dp))
            AutoSizeText(
                state = animatedSize,
                modifier = Modifier.weight(1.0f),
                color = AppTheme.getColors().palette.textColor
            )
        }
        Spacer(modifier = Modifier.width(10.dp))
        // Only entering full screen is reported to the content tracker, before the callback runs.
        // Exiting calls onExitFullScreen directly.
        if (stillImageFooterUiModel.isFullScreen) {
            FullScreenButton(
                iconRes = 2131231494,
                onClick = onExitFullScreen,
                modifier = Modifier
                    .padding(top = 5.dp)
                    .size(24.dp),
                tint = AppTheme.getColors().palette.iconColor
            )
        } else {
            FullScreenButton(
                iconRes = 2131231463,
                modifier = Modifier
                    .padding(top = 5.dp)
                    .size(24.dp),
                tint = AppTheme.getColors().palette.iconColor,
                onClick = {
                    contentTracker.trackFullScreen()
                    onEnterFullScreen()
                }
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // Without next content, both the divider and the button are left out of the layout, not
        // just hidden.
        if (stillImageFooterUiModel.hasNextContent) {
            VerticalDivider(
                modifier = Modifier
                    .padding(top = 6.dp)
                    .padding(horizontal = 5.dp)
                    .height(22.dp),
                thickness = 1.dp,
                color = AppTheme.getColors().palette.dividerColor
            )
            NextContentButton(
                text = stringResource(2131820941),
                onClick = goNextContent
            )
        }
    }
}
