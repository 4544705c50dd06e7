/*
 * Page body for a pager of spot tickets. It draws the ticket at the page index as a full-size card
 * whose click calls onClick with that ticket. The click lambda is remembered and rebuilt only when
 * onClick or the ticket instance changes, so an unchanged page keeps the same callback.
 */
@file:Suppress("UNCHECKED_CAST")

package app.list

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.modifier.safeClickable
import app.tickets.TicketClickLambda
import app.spot.SpotTicket

class PagerItemContent(
    val items: List<SpotTicket>,
    val onClick: (SpotTicket) -> Unit,
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(pager: PagerScope, index: Int, composer: Composer, flags: Int) {
        val panel = items[index]
        val modifier = Modifier.fillMaxSize(1.0f)
        composer.startReplaceableGroup(-1647733322)
        // The non-short-circuit or runs both comparisons, so the composer records both values on
        // every pass.
        val keyState = composer.changed(onClick) or composer.changedInstance(panel)
        var callback = composer.rememberedValue()
        if (keyState || callback === Composer.Empty) {
            callback = TicketClickLambda(1, onClick, panel)
            composer.updateRememberedValue(callback)
        }
        composer.endReplaceableGroup()
        TicketCard(panel, modifier.safeClickable(onClick = callback as () -> Unit), composer, 0)
    }
}
