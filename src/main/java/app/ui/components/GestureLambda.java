/*
 * Two-argument callback used in three ways. Its kind is fixed by the constructor that builds it,
 * not by the trailing kind parameter. Kind 0 renders DialogTextStyled and kind 1 renders a
 * TicketList. Kind 2 receives a running-gesture counter and a pointer scope and starts a
 * WaitForScrollEnd coroutine. The untyped slots are cast back to the types that constructor
 * accepted, so each constructor must stay paired with its invoke branch.
 */
package app.ui.components;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.content.playback.TransformState;
import app.content.playback.WaitForScrollEnd;
import app.gesture.PointerState;
import app.list.TicketsKt;
import kotlinx.coroutines.BuildersKt;
import app.support.ComposeUtils;

public final class GestureLambda implements Ab.p_2 {
    public final int kind;
    public final Object scope;
    public final Object gestureState;
    public final Object pointerState;

    /**
     * Fixes kind to 0, whatever the kind argument is.
     */
    public GestureLambda(l0.b_2 scope, androidx.compose.ui.d_2.a_2 pointerState, l0.b_2 gestureState, int kind) {
        this.kind = 0;
        this.scope = scope;
        this.pointerState = pointerState;
        this.gestureState = gestureState;
    }

    /**
     * Fixes kind to 1. The list goes into scope and the callback into gestureState.
     */
    public GestureLambda(List scope, Ab.l_2 gestureState, androidx.compose.ui.d_2.a_2 pointerState, int kind) {
        this.kind = 1;
        this.scope = scope;
        this.gestureState = gestureState;
        this.pointerState = pointerState;
    }

    /**
     * Fixes kind to 2. The coroutine scope is used later to launch the scroll-end wait.
     */
    public GestureLambda(Mb.B_2 scope, TransformState gestureState, PointerState pointerState) {
        this.kind = 2;
        this.scope = scope;
        this.gestureState = gestureState;
        this.pointerState = pointerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    d0.j_2 composer = (d0.j_2) obj;
                    ((Integer) obj2).getClass();
                    int changed = ComposeUtils.updateChangedFlags(391);
                    l0.b_2 scope = (l0.b_2) this.scope;
                    l0.b_2 gestureState = (l0.b_2) this.gestureState;
                    // The pointerState slot is passed second and gestureState third.
                    DialogsKt.DialogTextStyled(scope, (androidx.compose.ui.d_2.a_2) this.pointerState, gestureState, composer, changed);
                    return lb.B_2.a;
                }
            case 1:
                {
                    d0.j_2 composer = (d0.j_2) obj;
                    ((Integer) obj2).getClass();
                    int changed = ComposeUtils.updateChangedFlags(1);
                    Ab.l_2 gestureState = (Ab.l_2) this.gestureState;
                    androidx.compose.ui.d_2.a_2 pointerState = (androidx.compose.ui.d_2.a_2) this.pointerState;
                    TicketsKt.TicketList((List) this.scope, gestureState, pointerState, composer, changed);
                    return lb.B_2.a;
                }
            default:
                {
                    AtomicInteger integer = (AtomicInteger) obj;
                    v0.c_2 pointerScope = (v0.c_2) obj2;
                    Bb.n_2.e(integer, "onGestureRunningCount");
                    // The same AtomicInteger is handed to the coroutine, so the counter is shared
                    // with it. invoke returns as soon as the coroutine is launched and does not
                    // wait for it.
                    WaitForScrollEnd waitForScrollEnd = new WaitForScrollEnd(integer, (TransformState) this.gestureState, (PointerState) this.pointerState, pointerScope, null);
                    BuildersKt.launch((Mb.B_2) this.scope, null, null, waitForScrollEnd, 3);
                    return lb.B_2.a;
                }
        }
    }
}
