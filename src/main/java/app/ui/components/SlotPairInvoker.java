/*
 * Replays DensityUtils.SlotPair with the captured component state, click action and three
 * composable slots whenever it is called with a Composer.
 */
package app.ui.components;

import app.support.ComposeUtils;
import app.support.DensityUtils;
import basics.ComponentState;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * A lambda implementation.
 */
public final class SlotPairInvoker implements Function2 {
    public final ComponentState state;
    public final Function0 onClick;
    public final ComposableLambda icon;
    public final ComposableLambda label;
    public final ComposableLambda trailing;
    public final int changedFlags;

    public SlotPairInvoker(ComponentState state, Function0 onClick, ComposableLambda icon, ComposableLambda label, ComposableLambda trailing, int changedFlags) {
        this.state = state;
        this.onClick = onClick;
        this.icon = icon;
        this.label = label;
        this.trailing = trailing;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored flags get bit 0 set and pass through updateChangedFlags. The Integer argument
        // is checked for type and null, then ignored.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        ComposableLambda icon = this.icon;
        ComposableLambda trailing = this.trailing;
        // The three slots are passed in icon, label, trailing order, matching the constructor, so
        // swapping them there would swap them on screen.
        DensityUtils.SlotPair(this.state, this.onClick, icon, this.label, trailing, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
