/*
 * Renders a remote banner image that fills the available width at the banner's own width-to-height
 * ratio and reacts to clicks through safeClickable. A 4 dp gap follows it. While loading or after
 * a failure, the image slot shows a flat block in the theme's home placeholder colour.
 */
package app.feed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.content2.BannerContent
import app.ui.components.RemoteImage
import app.theme2.AppThemes
import app.ui2.safeClickable

@Composable
fun Banner(
    bannerContent: BannerContent,
    onClickBanner: () -> Unit,
) {
    val themeLocal = AppThemes.themeLocal.current
    val homeBackgroundColor = Color(themeLocal.home.placeholder.value)
    // The ratio is width over height as floats: a 1200 by 400 banner gives 3.0, so a 360 dp wide
    // slot gets a 120 dp tall image. With matchHeightConstraintsFirst = false, the width
    // constraint drives the size.
    RemoteImage(
        imageUrl = bannerContent.imageUrl,
        modifier = Modifier
            .aspectRatio(
                ratio = bannerContent.imageWidth.toFloat() / bannerContent.imageHeight.toFloat(),
                matchHeightConstraintsFirst = false
            )
            .safeClickable(onClick = onClickBanner),
        loading = ColorPainter(homeBackgroundColor),
        failure = ColorPainter(homeBackgroundColor),
        contentScale = ContentScale.FillWidth,
    )

    Spacer(modifier = Modifier.height(4.dp))
}
