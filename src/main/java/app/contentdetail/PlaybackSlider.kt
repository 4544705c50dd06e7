/*
 * Draws a non-interactive progress track from a Material 3 SliderState. The whole row is the
 * inactive track, and a 4 dp tall box forms the active part, filled to the share of the value
 * range reached so far. Both track colors switch to their disabled variants when enabled is false.
 */
package app.contentdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaybackSlider(
    state: SliderState,
    enabled: Boolean = true,
    colors: SliderColors,
) {
    val inactiveTrackColor = if (enabled) colors.inactiveTrackColor else colors.disabledInactiveTrackColor
    val activeTrackColor = if (enabled) colors.activeTrackColor else colors.disabledActiveTrackColor

    val inset = state.value
    // An empty range (start above end) yields 0. Otherwise, for example, value 30 in 0..120 gives
    // a fraction of 0.25.
    val fraction = if (state.valueRange.isEmpty()) {
        0f
    } else {
        ((inset - state.valueRange.start) / (state.valueRange.endInclusive - state.valueRange.start))
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(inactiveTrackColor, RectangleShape),
    ) {
        Box(
            modifier = Modifier
                .height(4.dp)
                .sizeIn(minWidth = 4.dp)
                .fillMaxWidth(fraction)
                .clip(RoundedCornerShape(topEnd = 10.dp, bottomEnd = 10.dp))
                .background(activeTrackColor),
        )
    }
}
