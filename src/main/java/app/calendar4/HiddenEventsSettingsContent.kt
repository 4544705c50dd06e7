/*
 * Draws a full-width, vertically centered header row: a title chosen by the calendar state's mode,
 * followed by an icon. The title uses the theme's primary text color and title style, and the icon
 * is tinted with the theme's icon color. These come from LocalThemeState and LocalPageSpacing, so
 * the row must be composed under providers for both.
 */
package app.calendar4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.calendar4.CalendarBodyLambda.CalendarState
import app.support.AppUtils.Companion.getString2
import app.theme2.LocalPageSpacing
import app.theme2.LocalThemeState

@Composable
internal fun HiddenEventsSettingsContent(
    state: CalendarState,
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        val title = getString2(
            when (state.mode.ordinal) {
                // Mode ordinals 0 and 1 each map to their own string resource id; any other
                // ordinal throws.
                0 -> 2131821028
                1 -> 2131821026
                else -> throw NoWhenBranchMatchedException()
            }
        )
        Text(
            text = title,
            color = LocalThemeState.current.colors.textPrimary,
            style = LocalPageSpacing.current.typography.textStyles.title
        )
        Image(
            painter = painterResource(2131231438),
            contentDescription = null,
            colorFilter = ColorFilter.tint(LocalThemeState.current.colors.iconTint),
        )
    }
}
