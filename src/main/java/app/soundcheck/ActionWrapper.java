/*
 * Wraps one of two composable calls as a two-argument function taking a Composer and a changed
 * mask, so the call can be stored and invoked later. The kind field is fixed by whichever
 * constructor ran and picks the call in invoke. The secondary field holds either the header title
 * or the second action, and invoke casts it back by kind.
 */
package app.soundcheck;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.support.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ActionWrapper implements Function2 {
    // 0: screen header with a title, otherwise: content with two actions
    public final int kind;
    public final Function0 primary;
    /**
     * Holds a String when kind is 0 and a Function0 when kind is 1, and invoke casts it by kind,
     * so each constructor must keep that pairing or the cast throws ClassCastException.
     */
    public final Object secondary;

    public ActionWrapper(String title, Function0 primary, int changed) {
        this.kind = 0;
        this.secondary = title;
        this.primary = primary;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Composer c = (Composer) composer;
        ((Integer) changed).getClass();
        switch (kind) {
            case 0:
                int headerFlags = ComposeUtils.updateChangedFlags(1);
                ScreenHeaderKt.ScreenHeaderWithDefaults((String) this.secondary, this.primary, c, headerFlags);
                return Unit.a;
            default:
                int actionFlags = ComposeUtils.updateChangedFlags(1);
                ComposeUtils.ActionButtons(this.primary, (Function0) this.secondary, c, actionFlags);
                return Unit.a;
        }
    }

    public ActionWrapper(Function0 primary, Function0 secondary, int changed) {
        this.kind = 1;
        this.primary = primary;
        this.secondary = secondary;
    }
}
