/*
 * Lays out a column body of an 80 dp reload icon, a 42 dp vertical gap and then the caller's
 * content, so the content always sits below the icon; showFramedBox is the shown caller.
 */
package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.size
import com.jaldavan.aquavast.R

@Composable
internal fun ColumnScope.LambdaColumnContent(content: @Composable () -> Unit) {
    val iconModifier = GlanceModifier.size(80.dp)

    Image(
        provider = ImageProvider(R.drawable.ic_reload),
        contentDescription = null,
        modifier = iconModifier
    )

    Spacer(modifier = GlanceModifier.height(42.dp))

    content()
}
