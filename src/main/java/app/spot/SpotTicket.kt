/*
 * Pairs a ticket image string with its target: a web view URI with a full-screen flag, or content
 * by id.
 */
package app.spot

import java.net.URI

data class SpotTicket(
    val ticketImage: String,
    val navigationType: NavigationTarget,
) {
    sealed interface NavigationTarget {
        data class WebView(
            val url: URI,
            val isFullScreen: Boolean,
        ) : NavigationTarget

        data class Content(
            val id: String,
        ) : NavigationTarget
    }
}
