/*
 * Builds three clickable widget buttons and the retry pill they share. In each button, action is
 * attached to the whole container, while onClick reaches only the retry pill through
 * showRetryButton, which wraps it in a Glance lambda action. The containers differ: a padded
 * framed column with an 80 dp icon, a row with a 60 dp icon, or a centered column with a 42 dp
 * icon. The last two add the widget_background drawable here.
 */
package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.action.Action
import androidx.glance.action.action
import androidx.glance.action.clickable
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.size
import app.theme2.AppTheme
import app.glance.imageBackground as drawableBackground
import com.jaldavan.aquavast.R

@Composable
fun showTintedButton(
    size: DpSize,
    onClick: () -> Unit,
    action: Action,
    modifier: GlanceModifier
) {
    showFramedBox(
        modifier = modifier.clickable(action).size(size.width, size.height),
        content = { showRetryButton(onClick) }
    )
}

@Composable
fun showRetryButton(onRetry: () -> Unit) {
    val context = LocalContext.current

    val text = context.getString(R.string.retry)

    // The 56 by 22 dp size is used only for the rounded background bitmap, which ComposableLambda
    // draws with a 20 dp corner radius.
    ComposableLambda(
        text = text,
        textColor = AppTheme.colors.errorWidget.textBtn,
        backgroundColor = AppTheme.colors.widget.btnError,
        size = DpSize(56.dp, 22.dp),
        action = action { onRetry() }
    )
}

@Composable
fun showIconButton(
    size: DpSize,
    onClick: () -> Unit,
    action: Action,
    modifier: GlanceModifier
) {
    showFramedRow(
        modifier = drawableBackground(R.drawable.widget_background, modifier.clickable(action).size(size.width, size.height)),
        content = { showRetryButton(onClick) }
    )
}

@Composable
fun showCardButton(
    size: DpSize,
    onClick: () -> Unit,
    action: Action,
    modifier: GlanceModifier = GlanceModifier
) {
    Column(
        modifier = drawableBackground(R.drawable.widget_background, modifier.clickable(action).size(size.width, size.height)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ReloadColumnContent(onClick)
    }
}
