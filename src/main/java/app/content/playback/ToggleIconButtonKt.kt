/*
 * Draws a 32 dp circular tap target with a centred 24 dp white icon that shows the on or off
 * drawable according to checked. The button keeps no state of its own, so the caller must flip
 * checked in onClick.
 */
package app.content.playback

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui2.safeClickable
import com.jaldavan.aquavast.R

@Composable
fun ToggleIconButton(checked: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // clip comes before safeClickable, so anything the click modifier draws stays inside the
    // circle.
    Box(modifier.size(32.dp).clip(CircleShape).safeClickable(onClick = onClick), Alignment.Center) {
        Icon(
            painterResource(if (checked) R.drawable.ic_toggle_on else R.drawable.ic_toggle_off), null, Modifier.size(24.dp),
            Color.White
        )
    }
}
