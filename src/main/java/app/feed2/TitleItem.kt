/*
 * Renders a section heading inside a lazy list: themed title text, an 8 dp gap, then a thin
 * divider, all indented 18 dp on each side.
 */
package app.feed2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.support.ComposeUtils
import app.theme2.AppThemes
import app.theme2.LocalPageSpacing
import app.ui.components.ThinDivider

internal class TitleItem(
    val text: String
) {
    @Composable
    internal fun LazyItemScope.renderItem() {
        // The 18 dp horizontal padding matches the padding on content rows, so titles line up with
        // the cards and dividers.
        Column(
            modifier = Modifier.padding(horizontal = 18.dp, vertical = 0.dp)
        ) {
            // Color and typography come from composition locals, so they follow the current theme
            // and spacing.
            Text(
                text = text,
                color = AppThemes.themeLocal.current.common.titleText,
                style = LocalPageSpacing.current.headline.paragraph.sectionTitle
            )
            ComposeUtils.spacer(modifier = Modifier.height(8.dp))
            ThinDivider(color = AppThemes.themeLocal.current.common.divider)
        }
    }
}
