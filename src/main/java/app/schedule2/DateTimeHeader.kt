/*
 * Lays out a row of up to two tappable cards, one showing the date and one the time. Each card
 * flips its own MutableState when clicked, so the caller can react to the toggle.
 */
package app.schedule2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import java.time.Instant
import java.time.ZoneId

@Composable
fun DateTimeHeader(
    state: FocusManager,
    visibleState: MutableState<Boolean>,
    showSecondary: Boolean,
    secondaryState: MutableState<Boolean>,
    date: Instant,
    zone: ZoneId,
    showTime: Boolean) {

    // IntrinsicSize.Max height, combined with fillMaxHeight on each card, makes both cards as tall
    // as the taller one.
    Row(
        modifier = Modifier.height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.Top
    ) {
        val modifier = Modifier.fillMaxHeight()
        ColoredCard(
            onClick = { visibleState.value = !visibleState.value },
            modifier = modifier,
            content = { DateLabel(date, zone, showTime) }
        )

        // The time card appears only when showSecondary is false; in both cards showTime only
        // controls the underline.
        if (!showSecondary)
            ColoredCard(
                onClick = { secondaryState.value = !secondaryState.value },
                modifier = modifier,
                content = { TimeLabel(date, zone, showTime) }
            )
    }
}
