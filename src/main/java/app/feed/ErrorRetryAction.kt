/*
 * Builds a lazy-list item that renders SpotTicketSection from the state's spot-ticket flag and
 * list, and passes the action, slot contents and close callback through unchanged.
 */
package app.feed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.slots.BannerSlotContent
import app.slots.FooterSlotContent
import app.calendar9.SlotContent

fun ErrorRetryAction(
    state: HomeViewModel.UiState,
    onAction: () -> Unit,
    header: SlotContent,
    footer: FooterSlotContent,
    banner: BannerSlotContent,
    onClose: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    SpotTicketSection(state.hasSpotTickets, state.spotTickets, onAction, header, footer, banner, onClose)
}
