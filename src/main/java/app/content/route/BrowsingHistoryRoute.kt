/*
 * Singleton navigation destination for browsing history, keyed by its route string.
 */
package app.content.route

import app.nav.result.KeyedNavResult

object BrowsingHistoryRoute : KeyedNavResult {
    const val route = "content_browsing_history"

    override val key: String = route

    /**
     * The type check keeps equality consistent with the fixed hash.
     */
    override fun equals(other: Any?): Boolean = other is BrowsingHistoryRoute

    override fun hashCode(): Int = -909683995

    override fun toString(): String = "BrowsingHistory"
}
