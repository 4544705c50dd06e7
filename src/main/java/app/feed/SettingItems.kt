/*
 * Two stateless composables for the daily notification card: an icon above a centred caption, and
 * a centred text link to the app guide. Each passes its tap through safeClickable to the lambda
 * the caller supplies. Neither has a default modifier, so the card decides size and placement.
 * Colours and type come from AppTheme's setting palette.
 */
package app.feed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.ui2.safeClickable
import com.jaldavan.aquavast.R

/** One item of the daily notification card: its icon and its description; a tap runs [settingName] (the card's slot action). */
@Composable
fun SettingItem(
    @DrawableRes periodIcon: Int,
    modifier: Modifier,
    settingName: () -> Unit,
    desc: String,
) {
    // The click handler is chained after the caller's modifier, so any size or padding the caller
    // sets comes first in the chain.
    Column(
        modifier = modifier.safeClickable(onClick = settingName),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // A null content description makes the icon decorative for accessibility; the caption
        // below carries the meaning.
        Image(painter = painterResource(periodIcon), contentDescription = null)
        // The column centres the text as a whole, but textAlign is still needed so that each line
        // of a wrapped caption is centred.
        Text(
            text = desc,
            style = AppTheme.typography.paragraph.reg.sm,
            color = AppTheme.colors.setting.commonTextSub,
            textAlign = TextAlign.Center,
        )
    }
}

/** The daily notification card's way to the app guide: a tap opens it. */
@Composable
fun AppGuideItem(onClickAppGuideContent: () -> Unit, modifier: Modifier) {
    Text(
        text = stringResource(R.string.home_app_guide),
        modifier = modifier.safeClickable(onClick = onClickAppGuideContent),
        style = AppTheme.typography.paragraph.bold.md,
        color = AppTheme.colors.setting.commonText,
        textAlign = TextAlign.Center,
    )
}
