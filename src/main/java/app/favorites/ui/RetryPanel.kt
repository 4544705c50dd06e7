/*
 * Draws a centered column with a fixed-width retry button that is enabled only when rewardReady is
 * true. When notReceivedVisible is set, a themed clickable text below it reports to
 * onNotReceivedClick. Both actions go back to the caller, and the panel keeps no state of its own.
 */
package app.favorites.ui

import com.jaldavan.aquavast.R
import app.support.AppUtils.Companion.getString2
import androidx.compose.foundation.layout.Spacer
import app.theme.ColorPalette
import app.theme2.AppThemes
import app.ui.components.TextButton
import app.ui.components.drawText
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RetryPanel(
    rewardReady: Boolean,
    notReceivedVisible: Boolean,
    modifier: Modifier,
    onRetryClick: () -> Unit,
    onNotReceivedClick: () -> Unit,
) {
    // The caller's modifier comes first in the chain, so its constraints apply before the full
    // width and vertical padding added here.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TextButton(
            text = getString2(R.string.dialog_retry),
            onClick = onRetryClick,
            modifier = Modifier.width(274.dp),
            enabled = rewardReady,
        )
        // The spacer sits inside the condition, so the gap goes away along with the text.
        if (notReceivedVisible) {
            Spacer(modifier = Modifier.height(16.dp))
            drawText(
                text = getString2(R.string.FAVORITE),
                textColor = AppThemes.themeLocal.current.colors.actionText,
                containerColor = ColorPalette.white,
                accentColor = AppThemes.themeLocal.current.colors.actionAccent,
                onClick = onNotReceivedClick,
            )
        }
    }
}
