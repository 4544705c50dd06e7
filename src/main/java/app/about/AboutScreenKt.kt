/*
 * Builds two Compose panels that share one shell: a column capped at 640dp wide that fills the
 * width below that, with only its top corners rounded, a themed background, and a 70dp image above
 * an inner padded column of centered content. AboutScreen shows a title, a description paragraph
 * and one tappable DialogItemText row wired to onClickAboutEvent. HelpAboutSection shows the same
 * title and row, and when hasLinkApps is false it adds an explanatory text, a tinted card holding
 * a second row wired to onClickHelp, and a small steps text. Both functions hold no state; callers
 * own the callbacks and supply the outer modifier.
 */
package app.about

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.DialogItemText
import app.theme2.AppTheme
import com.jaldavan.aquavast.R

/**
 * The caller's modifier comes first in the chain, so any size or padding it sets applies outside
 * the clip and background drawn here.
 */
@Composable
fun AboutScreen(
    onClickAboutEvent: () -> Unit,
    modifier: Modifier,
) {
    // Order matters: widthIn(max = 640.dp) before fillMaxWidth caps the fill, so a 900dp-wide
    // window gives a 640dp panel while a 360dp screen gives 360dp. Clip precedes background so the
    // fill follows the rounded top corners, and padding comes last so the 10dp top gap sits inside
    // the colored area.
    Column(
        modifier = modifier
            .widthIn(max = 640.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(AppTheme.colors.setting.commonBg)
            .padding(top = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            modifier = Modifier.size(70.dp),
            painter = painterResource(R.drawable.ic_neko),
            contentDescription = null,
        )
        // This 4dp gap applies only between the image and the text block; items inside the block
        // are separated by spacedBy(12.dp) instead.
        Spacer(modifier = Modifier.height(4.dp))
        // The 32dp horizontal padding narrows the text block, so on a 360dp screen its children
        // get at most 296dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.about_neko_cafe),
                color = AppTheme.colors.setting.commonText,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.headline.bold.lg,
            )
            // No textAlign is set here, so wrapped description lines align to the start edge of
            // the text's own width even though the text itself is centered in the block.
            Text(
                text = stringResource(R.string.about_description),
                color = AppTheme.colors.setting.commonText,
                style = AppTheme.typography.paragraph.reg.md,
            )

            DialogItemText(
                text = stringResource(R.string.todo_name),
                textColor = AppTheme.colors.setting.listText,
                icon = R.drawable.ic_info_outline_24dp,
                iconColor = AppTheme.colors.setting.listListIcon,
                iconBackgroundColor = AppTheme.colors.setting.userBg,
                onClick = onClickAboutEvent,
            )
        }
    }
}

/**
 * hasLinkApps chooses between a single row and the longer layout. Both branches wire the same row
 * to onClickAboutEvent, while onClickHelp is reachable only when hasLinkApps is false.
 */
@Composable
fun HelpAboutSection(
    hasLinkApps: Boolean,
    onClickHelp: () -> Unit,
    onClickAboutEvent: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .widthIn(max = 640.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(AppTheme.colors.setting.commonBg)
            .padding(top = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            modifier = Modifier.size(70.dp),
            painter = painterResource(R.drawable.ic_neko),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // fillMaxWidth with TextAlign.Center centers each wrapped line across the full block
            // width, whereas the AboutScreen title centers its lines within its own wrapped width.
            Text(
                text = stringResource(R.string.about_neko_cafe),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.setting.commonText,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.headline.bold.lg,
            )
            if (hasLinkApps) {
                DialogItemText(
                    text = stringResource(R.string.todo_name),
                    textColor = AppTheme.colors.setting.listText,
                    icon = R.drawable.ic_info_outline_24dp,
                    iconColor = AppTheme.colors.setting.listListIcon,
                    iconBackgroundColor = AppTheme.colors.setting.userBg,
                    onClick = onClickAboutEvent,
                )
            } else {
                Text(
                    text = stringResource(R.string.link_with_cube),
                    color = AppTheme.colors.setting.commonText,
                    style = AppTheme.typography.paragraph.reg.md,
                )
                DialogItemText(
                    text = stringResource(R.string.todo_name),
                    textColor = AppTheme.colors.setting.listText,
                    icon = R.drawable.ic_info_outline_24dp,
                    iconColor = AppTheme.colors.setting.listListIcon,
                    iconBackgroundColor = AppTheme.colors.setting.userBg,
                    onClick = onClickAboutEvent,
                )

                // The background takes RoundedCornerShape(8.dp) as a shape argument instead of a
                // clip, so only the fill gets rounded corners. The padding that follows keeps the
                // content 16dp from the sides and 18dp from the top and bottom of that fill.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppTheme.colors.setting.userIconQrBg, RoundedCornerShape(8.dp))
                        .padding(horizontal = 16.dp, vertical = 18.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // ColorFilter.tint recolors the logo with the theme color, so the
                        // drawable's own colors do not show.
                        Image(
                            painter = painterResource(R.drawable.ic_sc_logo_tan),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(AppTheme.colors.setting.userIconQr),
                            modifier = Modifier.size(40.dp),
                        )
                        // widthIn(max = 196.dp) makes the text wrap beside the 40dp logo, so with
                        // the 4dp spacing the row is at most 240dp wide.
                        Text(
                            text = stringResource(R.string.switchcafe_description),
                            modifier = Modifier.widthIn(max = 196.dp),
                            color = AppTheme.colors.setting.listCheckInIcon,
                            style = AppTheme.typography.paragraph.reg.md,
                        )
                    }
                    // This row passes a transparent icon background and a 1dp border in the card's
                    // text color, where the other rows pass a filled userBg background. Tapping it
                    // calls onClickHelp rather than onClickAboutEvent.
                    DialogItemText(
                        text = stringResource(R.string.link_cube_to_neko_cafe),
                        textColor = AppTheme.colors.setting.listCheckInIcon,
                        icon = R.drawable.ic_link_24dp,
                        iconColor = AppTheme.colors.setting.listCheckInIcon,
                        iconBackgroundColor = Color.Transparent,
                        iconBorder = BorderStroke(1.dp, AppTheme.colors.setting.listCheckInIcon),
                        onClick = onClickHelp,
                    )
                }
                // It uses the smaller paragraph size and sits below the card, still 12dp away
                // because of the inner column's spacedBy.
                Text(
                    text = stringResource(R.string.link_steps),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.setting.listCheckInIcon,
                    style = AppTheme.typography.paragraph.reg.sm,
                )
            }
        }
    }
}
