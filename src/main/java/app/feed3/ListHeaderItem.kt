/*
 * Draws a section header in a lazy list. It shows the title in the theme's section-title color and
 * paragraph style, then an 8 dp gap and a thin divider. All of it is inset 18 dp horizontally,
 * matching the list rows.
 */
package app.feed3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.support.ComposeUtils
import app.ui.components.ThinDivider

internal class ListHeaderItem(
    private val title: String
) {
    @Composable
    internal operator fun LazyItemScope.invoke() {
        // The padding applies to the whole column, so the divider is inset as well as the text.
        val headerModifier = Modifier.padding(horizontal = 18.dp)
        Column(
            modifier = headerModifier
        ) {
            Text(
                text = title,
                color = AppThemes.themeLocal.current.common.sectionTitle,
                style = AppTypography.current.typography.body.paragraph
            )
            // The gap keeps the title text off the divider beneath it.
            ComposeUtils.spacer(modifier = Modifier.height(8.dp))
            ThinDivider(
                color = AppThemes.themeLocal.current.common.divider
            )
        }
    }
}
