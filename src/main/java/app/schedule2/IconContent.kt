/*
 * Draws an event icon's drawable in a fixed 36dp square; with a null content description,
 * accessibility services treat it as decorative.
 */
package app.schedule2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import schedule.UserEventIcon

@Composable
internal fun IconContent(icon: UserEventIcon) {
    Image(
        painter = painterResource(icon.drawable),
        contentDescription = null,
        modifier = Modifier.size(36.dp)
    )
}
