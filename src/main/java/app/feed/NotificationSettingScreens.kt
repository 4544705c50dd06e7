/*
 * Builds the daily notification settings screen in Compose. SectionImage sizes a picture to the
 * width its parent allows. DailyNotificationSettingScreen puts an optional closable header over a
 * centered area where a themed icon image and a width-capped column of setting cards overlap. The
 * current LocalPageStyle picks both the background drawable and how the icon image is sized, and
 * the caller's slots and click callbacks go straight to the header and card composables.
 */
package app.feed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.nintendo.model.CharacterType
import app.support.AppUtils
import app.ui2.iconDrawModifier
import app.ui.modifier.thenIf
import app.theme2.LocalPageStyle
import app.calendar2.AppThemes
import com.jaldavan.aquavast.R

/**
 * Reads maxWidth from BoxWithConstraints so the image width matches whatever the caller's modifier
 * leaves; the height is left to Image's default scaling of the painter.
 */
@Composable
fun SectionImage(image: Painter, modifier: Modifier = Modifier) {
    BoxWithConstraints(
        modifier = modifier
    ) {
        Image(
            painter = image,
            contentDescription = null,
            modifier = Modifier.width(maxWidth)
        )
    }
}
@Composable
fun DailyNotificationSettingScreen(
    isCloseBarVisible: Boolean,
    isAppGuideVisible: Boolean,
    onClickCloseDailyNotificationSetting: () -> Unit,
    headerSlot: () -> Unit,
    titleSlot: () -> Unit,
    messageSlot: () -> Unit,
    onClickAppGuideContent: () -> Unit
) {
    // Only the DONKEY page style gets the drawable background; for every other style the condition
    // given to thenIf is false.
    val bgModifier = Modifier.thenIf(
        LocalPageStyle.current == CharacterType.DONKEY,
        Modifier.iconDrawModifier(R.drawable.daily_animation_setting_bg_donkey)
    )
    Box(
        modifier = bgModifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column {
            // When hidden, the header takes no space, so everything below starts at the top of the
            // column.
            if (isCloseBarVisible) CloseBar.ClosableHeader(
                onClickClose = onClickCloseDailyNotificationSetting,
                content = headerSlot,
                modifier = Modifier.padding(start = 18.dp, top = 16.dp, end = 18.dp)
            )
            // The image box and the card column are both children of this Box, so they are drawn
            // over each other rather than stacked; the 80dp top padding below starts the image
            // lower than the cards.
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopCenter
            ) {
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier.padding(top = 80.dp)
                ) {
                    // POOH and DONKEY both draw the icon at the constrained width through
                    // SectionImage, while any other style fills the width with FillWidth scaling;
                    // all three use the same iconTheme resource.
                    when (LocalPageStyle.current) {
                        CharacterType.POOH -> SectionImage(
                            painterResource(AppThemes.defaultThemeProvider.current.iconTheme))
                        CharacterType.DONKEY -> SectionImage(
                            painterResource(AppThemes.defaultThemeProvider.current.iconTheme))
                        else -> Image(
                            painter = painterResource(AppThemes.defaultThemeProvider.current.iconTheme),
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.FillWidth
                        )
                    }
                }
                Column(
                    modifier = Modifier.widthIn(max = 352.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Each card has weight 1 without fill, so it may be narrower than its share:
                    // with the 352dp cap and the 8dp spacer, each card gets at most (352 - 8) / 2
                    // = 172dp.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        SettingItem(
                            periodIcon = R.drawable.ic_daily_animation_settings_desc_1,
                            modifier = Modifier.weight(1f, fill = false),
                            settingName = titleSlot,
                            desc = AppUtils.getString2(R.string.daily_animation_plan_card_title)
                        )
                        Spacer(Modifier.width(8.dp))
                        SettingItem(
                            periodIcon = R.drawable.ic_daily_animation_job_desc_3,
                            modifier = Modifier.weight(1f, fill = false),
                            settingName = messageSlot,
                            desc = AppUtils.getString2(R.string.daily_animation_plan_card_subtitle_message)
                        )
                    }
                    // The guide item appears only when isAppGuideVisible, and spacedBy adds its
                    // 8dp gap only then.
                    if (isAppGuideVisible) AppGuideItem(
                        onClickAppGuideContent = onClickAppGuideContent,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}
