/*
 * A no-argument click callback that forwards its fixed content item to the dispatcher.
 */
package app.feed3

import app.content2.ContentData
import app.feed.EffectCallbackDispatcher

internal class ItemClickAction2(
    private val onClick: EffectCallbackDispatcher,
    private val item: ContentData
) : () -> Unit {
    override fun invoke() {
        onClick.invoke(item)
    }
}
