/*
 * Holds every argument of LoadMoreList and replays that call with the same values each time it is
 * invoked with a Composer. The values are the list state, padding, vertical arrangement,
 * horizontal alignment, fling behaviour, enabled flag, click and change callbacks.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.Alignment;
import app.support.ComposeUtils;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.gestures.FlingBehavior;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * A lambda wrapper.
 */
public final class ListItemInvoker implements Function2 {
    public final LazyListState listState;
    public final Arrangement.Vertical arrangement;
    public final Alignment.Horizontal alignment;
    /**
     * Despite its name, this field holds the FlingBehavior. It is passed to LoadMoreList right
     * after the alignment.
     */
    public final FlingBehavior spacing;
    public final PaddingValues padding;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function1 onChange;
    /**
     * This is the only value adjusted before the call: bit 0 is set and the result goes through
     * updateChangedFlags.
     */
    public final int changedFlags;

    public ListItemInvoker(Modifier modifier, LazyListState listState, PaddingValues padding, Arrangement.Vertical arrangement, Alignment.Horizontal alignment, FlingBehavior spacing, boolean enabled, Function0 onClick, Function1 onChange, int changedFlags) {
        this.modifier = modifier;
        this.listState = listState;
        this.padding = padding;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.spacing = spacing;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The Integer passed in is checked to be non-null and then ignored, so only the stored
        // flags reach LoadMoreList.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        PaddingValues padding = this.padding;
        Function0 onClick = this.onClick;
        Function1 onChange = this.onChange;
        LoadMoreListKt.LoadMoreList(this.modifier, this.listState, padding, this.arrangement, this.alignment, this.spacing, this.enabled, onClick, onChange, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
