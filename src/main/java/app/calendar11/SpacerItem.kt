/*
 * Emits an empty vertical gap of the given height with no content or background.
 */
package app.calendar11

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Spacer
import androidx.glance.layout.height

internal class SpacerItem(
    private val height: Dp,
) {
    @Composable
    fun Content() {
        Spacer(GlanceModifier.height(height))
    }
}
