/*
 * Singleton navigation destination for the news screen, whose result key is the same string as its
 * route.
 */
package app.content.route

import app.nav.result.KeyedNavResult

object NewsRoute : KeyedNavResult {
    const val route = "content_news"

    override val key: String = route

    override fun equals(other: Any?): Boolean = other is NewsRoute

    override fun hashCode(): Int = -97874757

    override fun toString(): String = "News"
}
