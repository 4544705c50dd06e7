/*
 * Content lambda that receives padding and picks a screen from the playback state. Ordinals 0 and
 * 1 show logoScreen with the play and stop callbacks. Ordinal 2 shows introScreen with the date,
 * locale, zone, padding and the permission and dismiss callbacks. Each branch has its own
 * replace-group key, so a state change replaces the previous screen's slots.
 */
package app.npf2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.errors.UnhandledCaseException
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale

class CalendarAlarmContent(
    val state: AlarmViewModel.PlaybackState,
    val onPlayClick: Function0<Unit>,
    val onStopClick: Function0<Unit>,
    val selectedDate: LocalDate,
    val locale: Locale,
    val zone: ZoneId,
    val enabled: Boolean,
    val onPermissionRequest: Function0<Unit>,
    val onDismissChange: Function0<Unit>,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(contentPadding: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(contentPadding)) 4 else 2)
        }
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val state = this@CalendarAlarmContent.state
            when (state.ordinal) {
                0, 1 -> {
                    composer.startReplaceGroup(-1345780395)
                    logoScreen(state, onPlayClick, onStopClick, composer, 0)
                    composer.endReplaceGroup()
                }
                2 -> {
                    composer.startReplaceGroup(-1345475975)
                    introScreen(
                        selectedDate, locale, zone, contentPadding, enabled, onPermissionRequest, onDismissChange,
                        composer, (dirty shl 9) and 0x1c00
                    )
                    composer.endReplaceGroup()
                }
                else -> {
                    composer.startReplaceGroup(-181963568)
                    composer.endReplaceGroup()
                    // Any ordinal above 2 ends composition with this exception.
                    throw UnhandledCaseException(0)
                }
            }
        }
    }
}
