/*
 * Composable wrapper showing the feed state's spot tickets in a TicketList, passing content for
 * each ticket and null third.
 */
package app.feed

import app.list.TicketList
import app.spot.SpotTicket
import androidx.compose.runtime.Composable

class ScreenContentLambda(
    private val state: AnimationViewModel.FeedUiState,
    private val content: (SpotTicket) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TicketList(state.spotTickets, content, null)
    }
}
