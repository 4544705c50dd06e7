/*
 * Shows the event icon as a 36 dp image in both cases; when loading is true the same image is
 * wrapped in a SectionContainer, otherwise it is drawn on its own.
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
fun LoadingOrIcon(loading: Boolean, uiModel: UserEventIcon) {
    if (loading)
        SectionContainer(Modifier) { IconContent2(uiModel) }
    else {
        Image(
            painter = painterResource(uiModel.drawable),
            contentDescription = null,
            modifier = Modifier.size(36.dp),
        )
    }
}
