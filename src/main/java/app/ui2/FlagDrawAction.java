/*
 * Compose callback that calls IconToggle.ToggleIcon with the stored flag and ComposableLambda and
 * with ComposeUtils.changedFlags(49) as its change flags; the constructor's change count is not
 * stored.
 */
package app.ui2;

import app.support.ComposeUtils;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class FlagDrawAction implements Function2 {
    public final boolean flag;
    public final ComposableLambda state;

    public FlagDrawAction(boolean flag, ComposableLambda state, int changed) {
        this.flag = flag;
        this.state = state;
    }

    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        boolean flag = this.flag;
        ComposableLambda state = this.state;
        IconToggle.ToggleIcon(flag, state, (Composer) composer, ComposeUtils.changedFlags(49));
        return Unit.INSTANCE;
    }
}
