/*
 * Replays one call to the event item composable with a captured feed item and callback. It passes
 * the Composer it is invoked with, plus the captured changed flags with the low bit set before
 * updateChangedFlags adjusts them.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.announcement.FeedItemData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ForwardingComposable implements Function2 {
    public final FeedItemData item;
    public final Function1 callback;
    public final int changed;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The second argument must be a Number; its value is not used.
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        EventScreenKt.EventItem(this.item, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }

    public ForwardingComposable(FeedItemData item, Function1 callback, int changed) {
        this.item = item;
        this.callback = callback;
        this.changed = changed;
    }
}
