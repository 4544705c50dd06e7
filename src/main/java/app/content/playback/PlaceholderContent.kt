/*
 * Renders a compact accent-colored badge: an icon on the left and a boxed text label on the right,
 * 1 dp apart. The two parts swap colors: the row background is accent with an onAccent icon, while
 * the label box has an onAccent fill with accent text and border.
 */
package app.content.playback

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme

@Composable
fun PlaceholderContent(

    modifier: Modifier,

    ) = Row(

    modifier
        .background(AppTheme.colors.palette.accent),

    horizontalArrangement = Arrangement.spacedBy(1.dp),

    verticalAlignment = Alignment.Top,

) {

    // The 2 dp top and bottom padding plus the 16 dp size make the icon 20 dp tall, matching the
    // label box height.
    Icon(

        painter = painterResource(2131231476),

        contentDescription = null,

        modifier = Modifier.padding(vertical = 2.dp).padding(start = 2.dp).size(16.dp),

        tint = AppTheme.colors.palette.onAccent,
    )

    // Width starts at 70 dp and can grow with the text, while height is fixed at 20 dp, so the box
    // never grows taller.
    Box(

        modifier = Modifier
            .border(1.dp, AppTheme.colors.palette.accent)
            .widthIn(min = 70.dp)
            .height(20.dp)
            .background(AppTheme.colors.palette.onAccent),

        contentAlignment = Alignment.Center,

    ) {

        Text(

            text = stringResource(2131820951),

            color = AppTheme.colors.palette.accent,

            style = AppTheme.typography.text.label.small,
        )

    }

}
