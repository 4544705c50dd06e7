/*
 * Supplies a value read from one LazyListState. Selector 0 returns the result of the state's j
 * method. Any other selector snapshots the first visible item's index and scroll offset into a new
 * ScrollPosition.
 */
package app.feed;

import app.nintendo.model.ScrollPosition;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.jvm.functions.Function0;

//Synthesized functional adapter
public final class StateProvider implements Function0 {
	public final int selector;

    public final LazyListState source;

    /**
     * Takes the source before the selector, the reverse of the other adapters' constructors.
     */
    public StateProvider(LazyListState source, int selector) {
    	this.selector = selector;
        this.source = source;
    }

    @Override
    public Object invoke() {
    switch (this.selector) {
        case 0:
            return this.source.j();
        default:
            LazyListState source = this.source;
            int firstVisibleItemIndex = source.getFirstVisibleItemIndex();
            int firstVisibleItemScrollOffset = source.getFirstVisibleItemScrollOffset();
            // Returns a new ScrollPosition on each call; for example, index 3 scrolled 40 px gives
            // ScrollPosition(3, 40).
            return new ScrollPosition(firstVisibleItemIndex, firstVisibleItemScrollOffset);
    }
    }
}
