/*
 * Provides circular toggle and action buttons drawn with the theme's shadow and background colors.
 * The two private toggles are reached only through the public wrappers showToggle and
 * showIconToggleButton. Each toggle picks its icon and tint from active and, on click, hands that
 * same current value to the callback, so the caller must compute and store the new state.
 */
package app.favorite

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme.ColorPalette
import app.theme2.AppThemes
import app.ui2.coloredShadow
import app.ui2.safeClickable

@Composable
private fun showToggleSwitch(active: Boolean, onToggle: (isActive: Boolean) -> Unit) {
    Box(
        modifier = Modifier
            .coloredShadow(CircleShape, ColorPalette.lightShadow, 12.dp)
            .size(46.dp)
            .clip(CircleShape)
            .safeClickable {
                // This passes the current value, not its inverse: a click on an active switch
                // calls onToggle(true).
                onToggle(active)
            }
            .background(AppThemes.current().common.circleBackground),
        contentAlignment = Alignment.Center
    ) {
        // When inactive, the tint is iconTint here, while showIconToggle uses inactiveTint.
        Icon(
            modifier = Modifier.size(34.dp),
            tint = if (active) AppThemes.current().common.activeTint else AppThemes.current().common.iconTint,
            painter = painterResource(
                id = if (active) R.drawable.ic_switch_on
                else R.drawable.ic_switch_off
            ),
            contentDescription = null
        )
    }
}

@Composable
fun showActionButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .coloredShadow(CircleShape, ColorPalette.lightShadow, 12.dp)
            .size(46.dp)
            .clip(CircleShape)
            .safeClickable { onClick() }
            .background(AppThemes.current().common.circleBackground),
        contentAlignment = Alignment.Center
    ) {
        // No tint is given, so Icon's default tint applies instead of a theme color.
        Icon(
            modifier = Modifier.size(34.dp),
            painter = painterResource(id = R.drawable.ic_switch_run),
            contentDescription = null
        )
    }
}

@Composable
fun showIconToggleButton(active: Boolean, onToggle: (isActive: Boolean) -> Unit, modifier: Modifier = Modifier) {
    // Arguments are reordered: the wrapper takes the modifier last so it can default, while the
    // private function takes it second.
    showIconToggle(active, modifier, onToggle)
}

@Composable
fun showToggle(active: Boolean, onToggle: (isActive: Boolean) -> Unit) {
    showToggleSwitch(active, onToggle)
}

@Composable
private fun showIconToggle(active: Boolean, modifier: Modifier, onToggle: (isActive: Boolean) -> Unit) {
    // No size is set here, so the caller's modifier or Icon's own default decides it; clip and
    // safeClickable are appended after the caller's modifier.
    Icon(
        modifier = modifier
            .clip(CircleShape)
            .safeClickable {
                onToggle(active)
            },
        painter = painterResource(
            id = if (active) R.drawable.ic_switch_on
            else R.drawable.ic_switch_off
        ),
        contentDescription = null,
        tint = if (active) AppThemes.current().common.activeTint else AppThemes.current().common.inactiveTint
    )
}
