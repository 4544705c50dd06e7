/*
 * Builds a loading skeleton: a 168 by 18 dp placeholder bar set between two 21dp gaps, followed by
 * SkeletonRows.
 */
package app.content.playback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.theme2.AppThemes
import app.feed3.ListSeparators

@Composable
fun SkeletonPlaceholder(
    modifier: Modifier
) {
    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(21.dp))
        val theme = AppThemes.current
        val colors = theme.colors
        // The bar's colour is read from the current theme's placeholder colour, and RectangleShape
        // keeps its corners square.
        Box(
            modifier = Modifier
                .width(168.dp)
                .height(18.dp)
                .background(colors.placeholder, RectangleShape)
        )
        Spacer(modifier = Modifier.height(21.dp))
        SkeletonRows()
    }
}

/**
 * Can be used on its own without the title bar. It stacks three ListSeparators.showSpacers calls
 * with counts 3, 2 and 2, each pair separated by a 32dp gap.
 */
@Composable
fun SkeletonRows(
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        ListSeparators.showSpacers(spaces = 3)
        Spacer(modifier = Modifier.height(32.dp))
        ListSeparators.showSpacers(spaces = 2)
        Spacer(modifier = Modifier.height(32.dp))
        ListSeparators.showSpacers(spaces = 2)
    }
}
