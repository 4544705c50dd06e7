/*
 * Shows SpotTicket images in a horizontally swiping pager, one page per ticket, and reports a tap
 * on a page to the caller with that ticket. Each page is drawn by TicketLabel, which loads the
 * ticket image from its URL into a wide, cropped frame and uses a theme-coloured placeholder.
 */
package app.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.spot.SpotTicket
import app.theme2.AppThemes
import app.ui.components.UrlImage

@Composable
fun TicketList(
    tickets: List<SpotTicket>, onClick: ((SpotTicket) -> Unit), modifier: Modifier = Modifier
) {
    // The page count lambda reads tickets.size, so the pager follows the list's length; an empty
    // list gives no pages.
    val pagerState = rememberPagerState(pageCount = { tickets.size })
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp),
        pageSpacing = 6.dp,
        pageContent = {
            val ticket = tickets[it]
            TicketLabel(ticket, Modifier.clickable {
                // The lambda captures this page's ticket, so each page reports its own item.
                onClick(ticket)
            })
        }
    )
}

@Composable
fun TicketLabel(ticket: SpotTicket, ticketModifier: Modifier) {
    val theme = AppThemes.getThemeLocal().current
    // The placeholder colour comes from the current theme's home gradient.
    val color = theme.home.gradient
    // Solid-colour image shown while loading and on error
    val painterImage = remember(color) { ColorPlaceholder(color) }
    // The frame is about 3.42 times as wide as it is tall, and Crop fills it, trimming whatever
    // part of the image overflows.
    UrlImage.RemoteImage(
        ticket.ticketImage,
        ticketModifier.aspectRatio(3.4202898f),
        painterImage,
        painterImage,
        null,
        ContentScale.Crop,
        null
    )
}
