/*
 * A text and icon in one row that acts as a single click target with no ripple. One interaction
 * source feeds both the click handling and the pressed state, so the text and the icon change
 * colour together for as long as a press lasts.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme2.LocalPageSpacing as LocalAppTypography

/**
 * A text link with an icon after it (the intro's "learn more"). While pressed, the text takes
 * [pressedColor]; clicks are throttled like the other buttons.
 */
@Composable
fun IconTextButton(
    text: String,
    textColor: Color,
    @DrawableRes icon: Int,
    iconTint: Color,
    pressedColor: Color = textColor,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalAppTypography.current.paragraph.bold.md,
    onClick: () -> Unit,
) {
    // remember keeps the same source across recompositions; a new source on each pass would lose
    // the press being tracked, and pressed would fall back to false.
    val interactionSource = remember { MutableInteractionSource() }
    // Pressed is true from touch down until release or cancel, and reading it here recomposes the
    // row each time it changes.
    val pressed by interactionSource.collectIsPressedAsState()
    // The padding comes after clickable, so it lies inside the click area: the 8dp above and below
    // enlarge the tap target.
    Row(
        modifier = modifier
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = text, color = if (pressed) pressedColor else textColor, style = textStyle)
        // pressedColor defaults to textColor, so by default the text never changes colour and only
        // the icon switches from iconTint to textColor while pressed.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = if (pressed) pressedColor else iconTint,
        )
    }
}
