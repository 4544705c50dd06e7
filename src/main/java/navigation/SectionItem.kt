package navigation

import analytics.ScreenName

/**
 * A request to open [url] from a screen (the web view request): the app's navigation sends a
 * content link to its detail and an app page to the in-app web view, under [screenName], full
 * screen when [isFullscreen] and with [cookieToken]; [popWebView] leaves the web view that asked
 * before the page opens (app.feed.EventHandler kind 2). Anything else opens in the browser.
 */
data class SectionItem(
    val url: String,
    val screenName: ScreenName? = null,
    val isFullscreen: Boolean = false,
    val cookieToken: String? = null,
    val popWebView: Boolean = false,
)
