/*
 * Draws the face of a single-line button: a themed background image scaled to full width, with a
 * centered row holding a 32 dp tinted icon and the label. The label shrinks in steps so it stays
 * on one line. Fixed 4 dp and 3 dp spacers set the gaps before and after the text.
 * ExpandableSectionContent uses this as its Button content.
 */
package app.feed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.theme2.dpToSp
import app.support.ComposeUtils

@Composable
/**
 * Compose 中使用的 PrimaryButtonContent UI 组件。
 *
 * @param label label 参数。
 */
fun PrimaryButtonContent(label: String): Unit {
    // The Box has no size of its own, so its height follows the background image. With FillWidth,
    // that height comes from the image's aspect ratio at full width.
    Box {
        Image(
            painter = painterResource(AppTheme.images.background),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        // The 14 dp horizontal padding keeps the icon and text away from the background's left and
        // right edges.
        Row(
            modifier = Modifier.align(Alignment.Center).padding(horizontal = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(2131231465),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = AppTheme.colors.iconTint
            )
            ComposeUtils.Spacer(modifier = Modifier.width(4.dp))
            // 单行显示，字号在 caption 与 headline 之间自动缩放
            BasicText(
                text = label,
                style = AppTheme.typography.headline.copy(color = AppTheme.colors.common),
                maxLines = 1,
                autoSize = TextAutoSize.StepBased(
                    minFontSize = AppTheme.typography.caption.fontSize,
                    maxFontSize = AppTheme.typography.headline.fontSize,
                    stepSize = dpToSp(AppTheme.dimen(1))
                )
            )
            ComposeUtils.Spacer(modifier = Modifier.width(3.dp))
        }
    }
}
