/*
 * Builds a section header row: a 4 by 20 dp accent bar, then the "created" string label filling
 * the remaining width.
 */
package app.content.playback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.R
import app.support.AppUtils
import app.theme2.AppThemes
import app.theme2.AppTypography

/**
 * Returns a lambda instead of drawing directly. The theme, typography and string are read only
 * when the returned lambda is composed.
 */
@Composable
fun WeightedRowLambda(): @Composable () -> Unit {
    return {
        // weight(1f) lets the Text take whatever width remains after the bar, the 8 dp gap and the
        // 24 dp side padding.
        Row(
            modifier = Modifier.padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = {
                Spacer(
                    modifier = Modifier
                        .size(4.dp, 20.dp)
                        .background(AppThemes.themeLocal.current.common.accent, RectangleShape),
                )
                Text(
                    text = AppUtils.getString(R.string.created),
                    modifier = Modifier.weight(1f),
                    style = AppTypography.local.current.styles.body.strong,
                )
            },
        )
    }
}
