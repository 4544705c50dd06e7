/*
 * Draws a loading placeholder for a list section. A fixed 80 by 18 dp colored bar stands in for
 * the header, followed by a 10 dp gap and a thin divider, then count card skeletons.
 */
package app.feed3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.support.ComposeUtils
import app.ui.components.ThinDivider

object ListSeparators {
    @Composable
    fun showSpacers(count: Int, modifier: Modifier = Modifier) {
        Column(modifier = modifier) {
            // Chains onto the caller's modifier, so any padding passed in applies to the column
            // and again to the bar.
            val placeholderModifier = modifier.size(width = 80.dp, height = 18.dp)
            Box(
                modifier = placeholderModifier.background(
                    color = AppThemes.themeLocal.current.common.placeholder,
                    shape = RectangleShape
                )
            )
            ComposeUtils.spacer(modifier = Modifier.height(10.dp))
            ThinDivider(
                color = AppThemes.themeLocal.current.common.divider
            )
            // A count of zero or less draws no skeletons and leaves only the header placeholder.
            repeat(count) {
                // Each skeleton also reuses the caller's modifier and adds 8 dp of vertical
                // padding.
                ContentCardSkeleton(
                    modifier = modifier.padding(horizontal = 0.dp, vertical = 8.dp)
                )
            }
        }
    }
}
