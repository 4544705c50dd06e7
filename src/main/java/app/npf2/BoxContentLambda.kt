/*
 * Content lambda for a box that knows its constraints, with _kind choosing what to draw: 0 draws a
 * DatePickerDay for the LocalDate in _data, and any other kind scales its content to the box
 * width.
 */
package app.npf2

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import app.ui3.LocalDimensionScale
import app.ui3.ScaledContent
import java.time.LocalDate
import onboarding.DatePickerDay

class BoxContentLambda(
    val _kind: Int,
    val _data: Any?,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        when (_kind) {
            0 -> {
                // If the caller left the scope's change bits under mask 6 unset, the scope is
                // compared with the last composition, giving 4 when it changed and 2 when it did
                // not.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // _data must be a LocalDate when _kind is 0; the day's size comes from the
                    // box's maximum height in dp.
                    DatePickerDay(_data as LocalDate, scope.maxHeight.value, composer, 0)
                }
            }
            else -> {
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Scale relative to a 390-wide layout
                    val scale = scope.maxWidth.value / 390f
                    // For example, a 780-dp-wide box gives a scale of 2.0. LocalDimensionScale
                    // exposes it to descendants, and ScaledContent also receives it directly.
                    CompositionLocalProvider(
                        LocalDimensionScale provides scale,
                        l0.e_2.c(-753730698, ScaledContent(_data as l0.b_2, scale), composer),
                        composer,
                        56,
                    )
                }
            }
        }
    }
}
