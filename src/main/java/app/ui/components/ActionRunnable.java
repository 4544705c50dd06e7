/*
 * Runs one of three deferred actions chosen by kind, built from three untyped slots whose meaning
 * depends on that kind. Kind 0 starts a LoadTimeContinuation coroutine in the scope. Kind 1 clears
 * a state holder and forwards a NotificationEvent. Any other kind closes the rating dialog. Every
 * branch returns lb.B_2.a.
 */
package app.ui.components;

import app.contentdetail.MoviePageScreen;
import app.contentdetail.StateSetter;
import app.error2.ErrorState;
import app.notification.NotificationEvent;
import kotlinx.coroutines.BuildersKt;

public final class ActionRunnable implements Ab.a_2 {
    public final int kind;
    public final Object scope;
    public final Object target;
    public final Object stateHolder;

    public ActionRunnable(Object scope, Object target, Object stateHolder, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.target = target;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object a() {
        // The casts below depend on kind, so a slot of the wrong type fails with
        // ClassCastException when a() runs, not when the object is built.
        switch (kind) {
            case 0:
                {
                    LoadTimeContinuation continuation = new LoadTimeContinuation((ErrorUiListener) target, (ErrorState) this.stateHolder, null);
                    BuildersKt.launch((Mb.B_2) this.scope, null, null, continuation, 3);
                    return lb.B_2.a;
                }
            // The holder is cleared before the callback runs, so the callback already sees a null
            // value.
            case 1:
                {
                    ((d0.h0_2) this.stateHolder).setValue(null);
                    ((Ab.l_2) this.scope).invoke((NotificationEvent) target);
                    return lb.B_2.a;
                }
            default:
                {
                    StateSetter state = (StateSetter) this.scope;
                    d0.h0_2 stateHolder = (d0.h0_2) this.stateHolder;
                    MoviePageScreen.closeRatingDialog((Ab.p_2) target, stateHolder, state, false);
                    return lb.B_2.a;
                }
        }
    }
}
