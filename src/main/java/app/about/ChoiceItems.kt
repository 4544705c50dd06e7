/*
 * Draws a selectable card with a remote cover image above a title block, and a fixed skeleton of
 * the same card. ChoiceItem chooses its decorations from two flags. Disabled adds a tinted overlay
 * and a text badge to the cover, turns off clicks and hides the trailing icon. Checked shows a
 * tick badge, but only when the card is not disabled. Both composables take their colors from
 * AppTheme and share the 16dp corners, the 1dp border and the cover aspect ratio, so the
 * placeholder has the same outline as a loaded card.
 */
package app.about

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import com.jaldavan.aquavast.R
import app.ui.components.RemoteImage
import app.ui2.safeClickable

/**
 * Renders one card. The label argument is used as the cover's image URL, not as visible text, and
 * clicks are enabled only while disabled is false.
 */
@Composable
fun ChoiceItem(
    title: String,
    subtitle: String?,
    label: String,
    checked: Boolean,
    disabled: Boolean,
    onClick: () -> Unit
) {
    val colors = AppTheme.colors
    val cornerRadius = 16.dp
    val bgColor = colors.setting.userBg
    val borderColor = colors.setting.commonSeparater
    // Only the top corners of the cover are rounded
    val topShape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius)

    // The clip comes before the background, so the fill and the cover both follow the rounded
    // corners.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(cornerRadius))
            .border(1.dp, borderColor, RoundedCornerShape(cornerRadius))
            .background(bgColor)
            .safeClickable(
                enabled = !disabled,
                onClick = onClick
            )
    ) {
        // Cover image with the disabled overlay and the bottom-start badge
        Box {
            // The width fills the card and the height follows from the fixed ratio, so a
            // 356dp-wide card gets a cover about 260dp tall. The loading painter is a solid theme
            // color.
            RemoteImage(
                imageUrl = label,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(topShape)
                    .aspectRatio(1.3692307f)
                    .align(Alignment.TopCenter),
                loading = ColorPainter(colors.setting.userUnusedIconBg)
            )
            // Box draws its children in declaration order, so this overlay is drawn on top of the
            // cover. It uses the same width, ratio and top shape as the image so that it covers it
            // exactly.
            if (disabled) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.3692307f)
                        .clip(topShape)
                        .background(colors.setting.userUnusedIconPersonal)
                )
            }

            Box(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 16.dp, bottom = 14.dp)
            ) {
                // Disabled takes precedence over checked: a card that is both shows only the
                // unavailable badge and never the tick.
                if (disabled) {
                    Text(
                        text = stringResource(R.string.choice_item_unavailable),
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(colors.setting.userUnusedIconLabel)
                            .padding(horizontal = 19.dp, vertical = 5.dp),
                        color = colors.setting.userUnusedTextNoset,
                        style = AppTheme.typography.paragraph.reg.sm
                    )
                } else if (checked) {
                    // The tick is centered in a 40dp rounded square. The tint replaces the
                    // drawable's own colors with the theme color.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(10.dp))
                            .size(40.dp)
                            .background(colors.setting.userIconQrBg)
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_check),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.Center),
                            colorFilter = ColorFilter.tint(colors.setting.listCheckInIcon)
                        )
                    }
                }
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the text column all the width left after the icon. Long titles and
            // subtitles therefore wrap to two lines and then end in an ellipsis instead of pushing
            // the icon out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Title
                Text(
                    text = title,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.typography.headline.bold.md
                )

                // Subtitle (optional)
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = colors.setting.userTextSub,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = AppTheme.typography.paragraph.reg.sm
                    )
                }
            }

            // When this icon is left out, the text column widens to fill the whole row.
            if (!disabled) {
                Image(
                    painter = painterResource(R.drawable.exo_ic_settings),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(colors.setting.listIconArrow)
                )
            }
        }
    }
}

/**
 * A skeleton with no parameters and no click handling. It reuses the card's border, background and
 * cover ratio, so replacing it with a loaded ChoiceItem keeps the same width and cover height.
 */
@Composable
fun ChoiceItemPlaceholder() {
    val colors = AppTheme.colors
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .border(1.dp, colors.setting.commonSeparater, RoundedCornerShape(16.dp))
            .background(colors.setting.userBg)
    ) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.3692307f)
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(colors.setting.userUnusedIconBg))

        Spacer(modifier = Modifier.height(20.dp))

        // The padding comes before the background, so each bar is drawn inset 14dp on both sides,
        // matching the real card's horizontal text padding. The height is set first, so the bar
        // stays 16dp tall.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(16.dp)
            .padding(horizontal = 14.dp)
            .background(colors.setting.userUnusedIconBg))

        Spacer(modifier = Modifier.height(8.dp))

        Box(modifier = Modifier
            .fillMaxWidth()
            .height(16.dp)
            .padding(horizontal = 14.dp)
            .background(colors.setting.userUnusedIconBg))

        // Below the cover, the skeleton stacks a fixed 20 + 16 + 8 + 16 + 20 = 80dp.
        Spacer(modifier = Modifier.height(20.dp))
    }
}
