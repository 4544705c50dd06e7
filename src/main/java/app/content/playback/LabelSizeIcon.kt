/*
 * Draws the current step count as text, followed by a 24 dp direction icon, both tinted with the
 * theme's error-widget colour. The count is read from the shared directionState during
 * composition, so a change to that state recomposes the label.
 */
package app.content.playback

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.stepping.StepDirection
import app.theme2.AppThemes
import app.theme2.localPageSpacing

class LabelSizeIcon(val directionState: MutableState<StepDirection?>) {

    @Composable
    operator fun invoke() {
        // When directionState holds null, the safe call yields null and toString() turns it into
        // the literal text "null".
        val label = directionState.value?.getStepCount().toString()

        Text(
            label,
            color = AppThemes.themeLocal.current.common.errorWidget,
            style = localPageSpacing.current.headline.text.style
        )

        val iconModifier = Modifier.size(24.dp)

        // pick the drawable that matches the layout direction
        val iconRes = when (LocalLayoutDirection.current) {
            LayoutDirection.Ltr -> 2131231483
            LayoutDirection.Rtl -> 2131231482
        }

        val icon = painterResource(iconRes)

        Icon(
            icon,
            null,
            iconModifier,
            AppThemes.themeLocal.current.common.errorWidget
        )
    }
}
