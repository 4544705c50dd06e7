/*
 * Restart callback for PullToRefreshDimens.render. Each invoke calls render on the captured state
 * with the same captured arguments, the given Composer and adjusted changed flags.
 */
package app.ui.components;

import androidx.compose.ui.d_2;
import app.support.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposableWrapper implements Function2 {
    public final PullToRefreshDimens state;
    public final PullToRefreshState items;
    public final boolean enabled;
    public final d_2 modifier;
    public final long startOffset;
    public final long endOffset;
    public final float size;
    public final int changedFlags;
    public final int defaultFlags;
    public ComposableWrapper(PullToRefreshDimens state, PullToRefreshState items, boolean enabled, d_2 modifier, long startOffset, long endOffset, float size, int changedFlags, int defaultFlags) {
        this.state = state;
        this.items = items;
        this.enabled = enabled;
        this.modifier = modifier;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.size = size;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The Integer argument is only null-checked. The changed flags are the captured ones with
        // bit 0 ORed in, and defaultFlags goes through unchanged as the last argument.
        int changed = ComposeUtils.updateChangedFlags(changedFlags | 1);
        // size is handed to render right after the two offsets, and the field named items is the
        // PullToRefreshState argument.
        float extraFactor = size;
        PullToRefreshState attr = items;
        int marker = defaultFlags;
        state.render(attr, enabled, modifier, startOffset, endOffset, extraFactor, (Composer) composer, changed, marker);
        return Unit.INSTANCE;
    }
}
