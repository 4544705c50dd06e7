/*
 * Provides two 44 dp top bars that put a back icon at the start edge and a bold title centered
 * across the full width. TitleBar always shows both, pads the whole bar by 8 dp horizontally and
 * uses the settings background. HeaderBar makes the icon and the title optional, pads only the
 * icon, and lets callers pick the background color. Both send icon taps through the click modifier
 * imported as appClickable, and both tint text and icon with the settings text color.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jaldavan.aquavast.R
import app.ui2.safeClickable as appClickable
import app.theme2.AppTheme

object HeaderComponents {
    @Composable
    fun TitleBar(
        titleText: String,
        modifier: Modifier,
        onNavigationClick: () -> Unit
    ) {
        // The caller's modifier starts the chain, so anything it carries wraps the fixed width,
        // height, background and padding set here.
        Box(
            modifier =
                modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(AppTheme.colors.setting.commonBg, RectangleShape)
                    .padding(horizontal = 8.dp)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = "back",
                modifier =
                    Modifier
                        .align(Alignment.CenterStart)
                        .size(32.dp)
                        .appClickable(onClick = onNavigationClick),
                tint = AppTheme.colors.setting.commonText
            )
            // The title is centered over the full bar width regardless of the icon, so it stays at
            // the same horizontal position whether or not an icon is present.
            Text(
                text = titleText,
                modifier = Modifier.align(Alignment.Center),
                color = AppTheme.colors.setting.commonText,
                style = AppTheme.typography.headline.bold.md
            )
        }
    }

    @Composable
    fun HeaderBar(
        title: String?,
        modifier: Modifier,
        onNavigationClick: (() -> Unit)? = null,
        backgroundColor: Color = AppTheme.colors.setting.commonBg
    ) {
        Box(
            modifier =
                modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(backgroundColor, RectangleShape)
        ) {
            // With no navigation callback the icon is not composed at all, so the bar shows no
            // back control rather than an inert one.
            if (onNavigationClick != null) {
                // Padding comes before align and size, so the 8 dp start gap sits outside the 32
                // dp icon, and the clickable area covers only those 32 dp.
                Icon(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = "back",
                    modifier =
                        Modifier
                            .padding(start = 8.dp)
                            .align(Alignment.CenterStart)
                            .size(32.dp)
                            .appClickable(onClick = { onNavigationClick() }),
                    tint = AppTheme.colors.setting.commonText
                )
            }
            // A null title leaves the bar holding only the optional icon over its background.
            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier.align(Alignment.Center),
                    color = AppTheme.colors.setting.commonText,
                    style = AppTheme.typography.headline.bold.md
                )
            }
        }
    }
}
