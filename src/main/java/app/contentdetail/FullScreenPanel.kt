/*
 * Renders a bottom footer row for a premiere broadcast. On the left is a column with an optional
 * label chip, auto-sized text and an optional start-time line. After it come an optional
 * full-screen toggle and an optional next-content button. Every optional part is shown or hidden
 * by a nullable field or boolean flag of uiModel. The three callbacks go unchanged to the buttons,
 * and textState is owned by the caller.
 */
package app.contentdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.components.AutoSizeTextState
import app.ui.components.AutoSizeText
import app.ui.components.TintedContainer
import app.ui2.thenIf
import app.content.playback.NextContentButton
import app.ui.components.AppTheme

/**
 * The caller's modifier comes first in the chain, so the 16dp horizontal and 40dp bottom padding
 * here are added inside whatever size or placement the caller sets.
 */
@Composable
fun FullScreenPanel(
    uiModel: PremiereBroadcastFooterUiModel,
    onEnterFullScreen: () -> Unit,
    onExitFullScreen: () -> Unit,
    goNextContent: () -> Unit,
    textState: AutoSizeTextState,
    modifier: Modifier,
) {
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 40.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Weight 1f gives this column all the width left after the fixed-size icon, spacers,
        // divider and next button are measured.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Read once so the header row's height rule and the start-time line below test the
            // same value.
            val startTimeText = uiModel.startTimeText
            // Fixed height when a start time follows, otherwise fill the available height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .thenIf(startTimeText != null, Modifier.height(18.dp))
                    .thenIf(startTimeText == null, Modifier.fillMaxHeight()),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The chip fills the row height, so it is 18dp tall when a start time exists and
                // otherwise stretches with the row.
                uiModel.premiereBroadcastLabel?.let {
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .clip(RoundedCornerShape(2.dp))
                            .background(AppTheme.colors.palette.labelBackground)
                            .padding(horizontal = 6.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = it,
                            color = AppTheme.colors.palette.textPrimary,
                            style = AppTheme.typography.styles.label.medium,
                        )
                    }
                }
                // Weighted so it takes the row width left after the label chip, or the whole row
                // when there is no label.
                AutoSizeText(
                    state = textState,
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.palette.textPrimary,
                )
            }

            // Shown only when non-null, the same condition that fixed the header row at 18dp.
            startTimeText?.let {
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.palette.textPrimary,
                    style = AppTheme.typography.styles.body.small,
                )
            }
        }

        // When hasFullScreenIcon is false, neither the icon nor its 10dp spacer is laid out.
        if (uiModel.hasFullScreenIcon) {
            Spacer(Modifier.width(10.dp))
            // isFullScreen picks both the icon and the callback: true shows the cancel icon wired
            // to onExitFullScreen, false shows the enter icon wired to onEnterFullScreen.
            if (uiModel.isFullScreen) {
                TintedContainer(
                    iconRes = R.drawable.icons8_full_screen_cancel_48,
                    onClick = onExitFullScreen,
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .size(24.dp),
                    tint = AppTheme.colors.palette.iconTint,
                )
            } else {
                TintedContainer(
                    iconRes = R.drawable.icons8_full_screen_48,
                    onClick = onEnterFullScreen,
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .size(24.dp),
                    tint = AppTheme.colors.palette.iconTint,
                )
            }
        }

        // This 8dp spacer is drawn whatever the flags, so the text column always ends with at
        // least this gap.
        Spacer(Modifier.width(8.dp))

        // The divider and the next button appear together only when hasNextContent is true.
        if (uiModel.hasNextContent) {
            VerticalDivider(
                modifier = Modifier
                    .padding(top = 6.dp)
                    .padding(horizontal = 5.dp)
                    .height(22.dp),
                thickness = 1.dp,
                color = AppTheme.colors.palette.divider,
            )
            NextContentButton(
                onClick = {
                    goNextContent()
                },
                text = stringResource(R.string.next),
            )
        }
    }
}
