/*
 * Shows the same title text, a 10 dp spacer and a retry button wired to onAction, as a plain
 * composable function object with no column scope, so a caller supplies the surrounding layout.
 */
package app.widget

import com.jaldavan.aquavast.R
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.unit.ColorProvider
import app.theme2.LocalPageColors
import app.theme2.LocalPageSpacing
import app.ui.glanceTextStyle

class PreviewContent(
    private val context: Context,
    private val onAction: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Compared with PreviewColumnContent the title is wider, 230 dp, has no end padding and is
        // centered.
        Text(
            text = context.getString(R.string.preview_column_content_title),
            modifier = GlanceModifier
                .width(230.dp),
            style = glanceTextStyle(
                LocalPageSpacing.current.typography.label.medium,
                TextAlign.Center,
                ColorProvider(LocalPageColors.current.text.primary)
            )
        )
        Spacer(modifier = GlanceModifier.height(10.dp))
        showRetryButton(onAction = onAction)
    }
}
