/*
 * Draws a toggle switch image whose drawable and theme color both follow enabled, and forwards
 * clicks through safeClickable with the tint value.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.jaldavan.aquavast.R
import app.ui2.safeClickable
import app.theme2.AppThemes.LocalAppColors

@Composable
fun ToggleIcon(
    enabled: Boolean,
    modifier: Modifier = Modifier,
    tint: Long,
    onClick: () -> Unit
) {
    val cd: String? = null
    // The Long tint goes only to safeClickable; the image's color filter comes from the theme's
    // toggle-on or toggle-off color.
    Image(
        painter = painterResource(id = if (enabled) R.drawable.toggle_on else R.drawable.toggle_off),
        contentDescription = cd,
        modifier = modifier.safeClickable(tint, onClick = onClick),
        colorFilter = ColorFilter.tint(
            if (enabled) LocalAppColors.current.calendarDetail.modalIconToggleOn else LocalAppColors.current.calendarDetail.modalIconToggleOff
        )
    )
}
