package app.content.route

import app.nav.result.KeyedNavResult

object NewsRoute : KeyedNavResult {
    const val key = "content_news"

    override fun getKey(): String = key

    /**
     * Every NewsRoute compares equal, so the fixed hashCode below stays consistent.
     */
    override fun equals(other: Any?): Boolean = other is NewsRoute

    override fun hashCode(): Int = -97874757

    override fun toString(): String = "News"
}
