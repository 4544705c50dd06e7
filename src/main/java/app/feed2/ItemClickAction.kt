/*
 * Binds a content item to a handler, exposing a no-argument click callback.
 */
package app.feed2

import app.content2.ContentData
import app.feed.StateActionFunction

internal class ItemClickAction(
    private val onClick: StateActionFunction,
    private val contentData: ContentData
) {
    fun run() {
        onClick(contentData)
    }
}
