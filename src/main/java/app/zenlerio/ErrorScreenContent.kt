/*
 * Shows the timeout error state: a status animation fills a square of the given height, centered
 * in a full-width box of that height, with a message and error-code text stacked over it from
 * topPadding down. The caller supplies both sizes and wraps it in AnimatedVisibility, which is the
 * receiver scope this extension requires.
 */
package app.zenlerio

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.jaldavan.aquavast.R
import app.theme2.AppTheme
import app.ui.components.StatusAnimation

@Composable
fun AnimatedVisibilityScope.ErrorScreenContent(
    padding: Dp,
    topPadding: Dp,
) {
    //Used in AnimatedVisibility
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(padding)
    ) {
        // Square with side padding, so the animation scales with the slot height; the false and 0
        // arguments are passed positionally to StatusAnimation.
        StatusAnimation(
            Modifier.size(padding).align(Alignment.Center),
            false,
            0,
        )
        // Width capped at 250dp so the error text wraps instead of spanning the screen, and
        // topPadding places it below the box's top edge.
        Column(modifier = Modifier
            .widthIn(max = 250.dp)
            .padding(top = topPadding)
            .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.error_content_text),
                style = AppTheme.typography.paragraph.bold.md,
                color = AppTheme.colors.setting.commonText
            )
            Text(
                text = stringResource(R.string.error_content_error_code),
                style = AppTheme.typography.paragraph.reg.sm,
                textAlign = TextAlign.Center,
                color = AppTheme.colors.setting.commonTextSub,
            )
        }
    }
}
