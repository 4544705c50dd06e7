/*
 * Draws a button face. The themed button background fills the whole area, and on top of it a
 * column centers a 48 dp tinted icon above a centered headline label, with a 2 dp spacer between
 * them. Both images have no content description, so only the Text gives accessibility services
 * anything to read. There is no click handling here; any click must come from the caller's
 * container.
 */
package app.feed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.AppImages
import app.theme2.AppThemes
import app.support.ComposeUtils

@Composable
/**
 * Compose 中使用的 LabeledButtonContent UI 组件。
 *
 * @param iconRes iconRes 参数。
 * @param text 展示给用户的文本内容。
 */
fun LabeledButtonContent(
    iconRes: Int,
    text: String,
): Unit {
    // Box stacks its children in order, so the background image drawn first sits beneath the
    // Column.
    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painter = painterResource(AppImages.current.buttonBackground),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
        // The 1 dp upward offset is applied after centering, so the icon and label sit slightly
        // above the true vertical center of the background.
        Column(
            modifier = Modifier.fillMaxSize().offset(y = (-1).dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                colorFilter = ColorFilter.tint(AppThemes.colors.iconTint)
            )
            ComposeUtils.Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 10.dp),
                style = AppThemes.typography.headline,
                color = AppThemes.colors.common,
                textAlign = TextAlign.Center
            )
        }
    }
}
