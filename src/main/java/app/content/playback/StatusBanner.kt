/*
 * Draws a pill-shaped status banner inside a Box: BannerState.Leading pins it to the start edge,
 * Trailing to the end edge with mirrored padding, and null draws nothing. The incoming state is
 * copied into remembered state by a LaunchedEffect, so the banner follows status one recomposition
 * after it changes. renderBannerContent supplies the shared rounded Row for both sides.
 */
package app.content.playback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import status.BannerState
import theme.LocalAppTheme

/**
 * 状态横幅组件
 */
@Composable
fun BoxScope.showStatusBanner(status: BannerState?) {
    // Starts null, so the first composition draws no banner even when status is already set.
    var bufferedStatus by remember { mutableStateOf(null as BannerState?) }
    LaunchedEffect(status) {
        bufferedStatus = status
    }

    when (bufferedStatus) {
        is BannerState.Leading -> {
            renderBannerContent(
                Arrangement.Start,
                PaddingValues(start = 4.dp, end = 9.dp),
                Modifier.align(Alignment.CenterStart).padding(start = 16.dp)
            ) {
                // The banner text is the state's toString().
                Text(text = bufferedStatus.toString())
            }
        }
        is BannerState.Trailing -> {
            renderBannerContent(
                Arrangement.End,
                PaddingValues(start = 9.dp, end = 4.dp),
                Modifier.align(Alignment.CenterEnd).padding(end = 16.dp)
            ) {
                Text(text = bufferedStatus.toString())
            }
        }
        // Cleared state removes the banner entirely.
        null -> Unit
    }
}

@Composable
fun renderBannerContent(
    horizontalArrangement: Arrangement.Horizontal,
    contentPadding: PaddingValues,
    modifier: Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // A 50 percent corner radius makes the ends fully round at any height.
    val shape = RoundedCornerShape(50)
    // Clip comes before background so the fill takes the pill shape, and padding comes last so it
    // sits inside the fill. minHeight keeps the banner at least 32dp tall.
    Row(
        modifier = modifier
            .clip(shape)
            .wrapContentSize()
            .sizeIn(minHeight = 32.dp)
            .background(LocalAppTheme.current.colors.bannerBackground)
            .padding(contentPadding),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}
