/*
 * Draws a row of round dots, one per page, 4.dp apart. The dot at selectedIndex gets the selected
 * colour and every other dot gets the unselected colour, both taken from the app colour theme by
 * default.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.theme2.AppThemes.LocalAppColors

/** 페이지 인디케이터 */
@Composable
fun PageIndicator(
    count: Int,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    dotSize: DpSize,
    selectedColor: Color = LocalAppColors.current.calendarDetail.modalIconBall01,
    unselectedColor: Color = LocalAppColors.current.calendarDetail.modalUnusedIconBall02
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        // A count of zero or less draws nothing, and a selectedIndex outside 0 until count leaves
        // all dots unselected; with count 3 and selectedIndex 1 the dots are unselected, selected,
        // unselected.
        repeat(count) { index ->
            val color = if (selectedIndex == index) selectedColor else unselectedColor
            Box(
                modifier = Modifier
                    .size(dotSize)
                    .background(color, shape = CircleShape)
            )
        }
    }
}
