/*
 * Supplies Glance column content: a title text from resources, a 10 dp spacer, then
 * showRetryButton given the onAction callback. As an object of type @Composable ColumnScope.() ->
 * Unit it can be passed straight to a Column's content, and the column scope it receives goes
 * unused.
 */
package app.widget

import com.jaldavan.aquavast.R
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.unit.ColorProvider
import app.theme2.LocalPageColors
import app.theme2.LocalPageSpacing
import app.ui.glanceTextStyle

class PreviewColumnContent(
    private val context: Context,
    private val onAction: () -> Unit
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override operator fun invoke(columnScope: ColumnScope) {
        // Fixed 140 dp width with 16 dp end padding; the null stands where PreviewContent passes
        // TextAlign.Center.
        Text(
            text = context.getString(R.string.preview_column_content_title),
            modifier = GlanceModifier
                .width(140.dp)
                .padding(end = 16.dp),
            style = glanceTextStyle(
                LocalPageSpacing.current.typography.label.medium,
                null,
                ColorProvider(LocalPageColors.current.text.primary)
            )
        )
        Spacer(modifier = GlanceModifier.height(10.dp))
        showRetryButton(onAction = onAction)
    }
}
