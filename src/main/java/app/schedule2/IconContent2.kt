/*
 * Draws the event icon's drawable resource as a 36 dp image with a null content description, so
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
fun IconContent2(uiModel: UserEventIcon) {
    Image(
        painter = painterResource(uiModel.drawable),
        contentDescription = null,
        modifier = Modifier.size(36.dp),
    )
}
