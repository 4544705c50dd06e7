package app.content.route

import app.nav.result.KeyedNavResult

object BrowsingHistoryRoute : KeyedNavResult {
    const val key = "content_browsing_history"

    override fun getKey(): String = key

    /**
     * Every BrowsingHistoryRoute compares equal, so the fixed hashCode below stays consistent.
     */
    override fun equals(other: Any?): Boolean = other is BrowsingHistoryRoute

    override fun hashCode(): Int = -909683995

    override fun toString(): String = "BrowsingHistory"
}
