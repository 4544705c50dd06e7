/*
 * Builds the column of buttons at the bottom of the still image: a mute toggle and an expand
 * arrow. The mute icon and the value sent to onToggle both come from state.isMuteOn. The arrow is
 * enabled and fully tinted only in picture-in-picture mode, and it calls onConsume when tapped.
 */
package app.contentdetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.AppThemes
import app.ui2.safeClickable

class StillImageBottomBar(private val onToggle: (Boolean) -> Unit,
                          private val state: MoviePlayerScaffoldUiModel,
                          private val onConsume: () -> Unit) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column(
            Modifier.padding(start = 16.dp, bottom = 2.dp),
            Arrangement.spacedBy(10.dp),
            Alignment.CenterHorizontally
        ) {
            // Not muted maps to the audio_on drawable and muted maps to audio_off.
            val audioIcon = if (!state.isMuteOn) {
                R.drawable.audio_on_icon_svg
            } else {
                R.drawable.audio_off_icon_svg
            }

            // Tapping asks for the opposite of the current isMuteOn value. The icon reflects
            // that value.
            Image(
                painterResource(audioIcon),
                null,
                Modifier
                    .size(32.dp)
                    .clickable { onToggle(!state.isMuteOn) }
                ,
                colorFilter = ColorFilter.tint(AppThemes.themeLocal.current.common.iconTint)
            )

            // The arrow depends on isPiPMode in two places: it sets safeClickable's enabled flag
            // and it picks the tint, so the arrow's look and its clickability stay in step.
            Image(
                painterResource(R.drawable.expand_arrow),
                null,
                Modifier
                    .size(32.dp)
                    .safeClickable(enabled = state.isPiPMode, onClick = onConsume),
                colorFilter = ColorFilter.tint(
                    if (state.isPiPMode) {
                        AppThemes.themeLocal.current.common.iconTint
                    } else {
                        // copy keeps the theme tint's color and only sets alpha to 0.4, so the
                        // disabled arrow has the same hue at 40% opacity.
                        AppThemes.themeLocal.current.common.iconTint.copy(alpha = 0.4f)
                    }
                )
            )
        }
    }
}
