/*
 * Renders a 54dp tinted icon button from a drawable id, coloured with the current theme's
 * lightShadow.
 */
package app.content.playback

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppThemes
import app.ui.components.TintedContainer

@Composable
fun NavigationButton(icon: Int, onClick: () -> Unit) {
    val theme = AppThemes.current
    val colors = theme.colors
    TintedContainer(
        resource = icon,
        onClick = onClick,
        modifier = Modifier.size(54.dp),
        iconModifier = Modifier.fillMaxSize(),
        tintColor = colors.lightShadow,
    )
}
