/*
 * Lays out a row body of a 60 dp reload icon, a 35 dp horizontal gap and then the caller's content
 * to its right; showFramedRow is the shown caller.
 */
package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.size
import androidx.glance.layout.width
import com.jaldavan.aquavast.R

@Composable
internal fun RowScope.LambdaRowContent(content: @Composable () -> Unit) {
    val iconModifier = GlanceModifier.size(60.dp)

    Image(
        provider = ImageProvider(R.drawable.ic_reload),
        contentDescription = null,
        modifier = iconModifier
    )

    Spacer(modifier = GlanceModifier.width(35.dp))

    content()
}
