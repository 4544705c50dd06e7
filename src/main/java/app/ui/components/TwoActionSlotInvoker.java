/*
 * Replays DensityUtils.TwoActionSlot whenever it is called with a Composer. The captured values
 * are the component state, primary and secondary click actions, three labels and an icon slot.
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
public final class TwoActionSlotInvoker implements Function2 {
    public final ComponentState state;
    public final Function0 onClick;
    /**
     * Passed right after onClick. Both are Function0, so swapping the two constructor arguments
     * would swap the actions without any type error.
     */
    public final Function0 onSecondaryClick;
    public final String primaryLabel;
    public final String secondaryLabel;
    /**
     * The three labels go to TwoActionSlot in primary, secondary, tertiary order, ahead of the
     * icon slot.
     */
    public final String tertiaryLabel;
    public final ComposableLambda icon;
    public final int changedFlags;
    public final int changedFlags2;

    public TwoActionSlotInvoker(ComponentState state, Function0 onClick, Function0 onSecondaryClick,
                                String primaryLabel, String secondaryLabel, String tertiaryLabel, ComposableLambda icon, int changedFlags, int changedFlags2) {
        this.state = state;
        this.onClick = onClick;
        this.onSecondaryClick = onSecondaryClick;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.tertiaryLabel = tertiaryLabel;
        this.icon = icon;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changedFlags gets bit 0 set before updateChangedFlags. changedFlags2 goes through
        // unchanged as the last argument, and the incoming Integer is ignored once checked.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        ComposableLambda icon = this.icon;
        int changedFlags2 = this.changedFlags2;
        DensityUtils.TwoActionSlot(this.state, this.onClick, this.onSecondaryClick, this.primaryLabel, this.secondaryLabel, this.tertiaryLabel, icon, composer, updateChangedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
