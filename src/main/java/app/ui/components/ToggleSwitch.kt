/*
 * Renders a Material3 Switch drawn at 80 percent scale. Its change events pass through a
 * remembered ThrottledClick before reaching the optional callback. When enabled is true, the
 * track, border and thumb colours come from the app theme; otherwise they come from fixed palette
 * colours. In both states each border matches its track.
 */
package app.ui.components

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme2.AppThemes.LocalAppColors
import app.ui2.ThrottledClick

@Composable
fun showSwitch(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null
) {
    // remember keeps one ThrottledClick instance across recompositions of this call.
    val throttle = remember { ThrottledClick() }
    // Theme colours are used only when enabled, fixed palette colours otherwise
    val checkedTrackColor = if (enabled) LocalAppColors.current.calendarDetail.commonIconToggleOn else ColorPalette.gray
    val uncheckedTrackColor = if (enabled) LocalAppColors.current.calendarDetail.commonIconToggleOff else ColorPalette.paleGray
    val thumbColor = if (enabled) LocalAppColors.current.calendarDetail.modalIconToggleBall else ColorPalette.white
    Switch(
        checked = checked,
        onCheckedChange = { isChecked -> throttle.throttle { onCheckedChange?.invoke(isChecked) } },
        modifier = modifier
            .height(32.dp)
            .graphicsLayer {
                scaleX = 0.8f
                scaleY = 0.8f
            },
        thumbContent = {},
        colors = SwitchDefaults.colors(
            checkedThumbColor = thumbColor,
            checkedTrackColor = checkedTrackColor,
            checkedBorderColor = checkedTrackColor,
            uncheckedThumbColor = thumbColor,
            uncheckedTrackColor = uncheckedTrackColor,
            uncheckedBorderColor = uncheckedTrackColor
        )
    )
}
