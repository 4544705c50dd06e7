/*
 * Chooses no page, one pager index in pageOnPager, or all pages.
 */
package app.content.playback

sealed interface PageSelection {
    data object NoOp : PageSelection

    data class SpecificPage(val pageOnPager: Int) : PageSelection

    data object AllPage : PageSelection
}
