/*
 * Builds a full-screen viewer layer with a centred 130dp image and a text button, both of which
 * call onNavigationClick. Taps on the rest of the surface call onToggleOverlayVisibility, so the
 * overlay can be shown or hidden. The button label is a string resource read from
 * state.navigationLabel.
 */
package app.content.playback

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.TextButton
import app.ui2.safeClickable
import coil.compose.AsyncImage

@Composable
fun ViewerTopBar(
    state: ViewerTopBarState,
    modifier: Modifier = Modifier,
    title: String,
    onNavigationClick: () -> Unit,
    onToggleOverlayVisibility: () -> Unit
) {
    // Tapping anywhere outside the image and the button toggles the overlay, without ripple.
    Box(
        Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onToggleOverlayVisibility() }
            ),
        contentAlignment = Alignment.Center
    ) {
        // Both children are grouped in the centre of the column with 20dp between them.
        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title string is passed as the image model. The placeholder and error painters
            // are both solid blue, so a blue square shows while loading or after a failed load.
            AsyncImage(
                model = title,
                contentDescription = null,
                modifier =
                    Modifier
                        .size(130.dp)
                        .safeClickable { onNavigationClick() },
                placeholder = ColorPainter(Color.Blue),
                error = ColorPainter(Color.Blue),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop
            )
            // navigationLabel must be a valid string resource id, or stringResource throws.
            TextButton(text = stringResource(state.navigationLabel), onClick = onNavigationClick)
        }
    }
}
