/*
 * Replays ExpandableColumn with the captured expandable state, modifier and two composable slots
 * whenever it receives a Composer.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;

import app.support.ComposeUtils;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * A lambda wrapper.
 */
public final class SlotContentInvoker implements Function2 {
    public final Modifier modifier;
    /**
     * colors and shape are composable lambdas, passed straight through in that order right after
     * the modifier.
     */
    public final ComposableLambda colors;
    public final ComposableLambda shape;
    public final ExpandableColumnState state;
    public final int changedFlags;

    public SlotContentInvoker(ExpandableColumnState state, Modifier modifier, ComposableLambda colors, ComposableLambda shape, int changedFlags) {
        this.state = state;
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set on the stored flags before updateChangedFlags. The incoming Integer is only
        // checked for type and null, then discarded.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        ComposableLambda colors = this.colors;
        ComposableLambda shape = this.shape;
        ExpandableColumnKt.ExpandableColumn(this.state, this.modifier, colors, shape, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
