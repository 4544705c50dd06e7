/*
 * Callback typed Ab.a_2 that writes one value into a captured state holder, chosen by kind. Kinds
 * 0 and 1 store false. Kind 2 logs a pause message and replaces the held SessionLifecycleState
 * with a copy. Every other kind stores true.
 */
package app.calendar4;

import app.content.playback.SessionLifecycleState;

public final class StateSetterAction implements Ab.a_2 {
    public final int kind;
    public final d0.h0_2 state;


    public StateSetterAction(int kind, d0.h0_2 state) {
        this.kind = kind;
        this.state = state;

    }

    @Override
    public final Object a() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // kind == 0
                this.state.setValue(false);
                return lb.B_2.a;
            case 1:
                // kind == 1
                this.state.setValue(false);
                return lb.B_2.a;
            case 2:
                yc.a_2.b_2 logTree = yc.a_2.a;
                logTree.m("ContentAnalytics");
                logTree.a("ContentAccessSessionLifecycleEffect[ON_PAUSE]");
                // Reads the current value, which must be a SessionLifecycleState or the cast
                // throws. It then writes back SessionLifecycleState.copy called with the fixed
                // argument 13.
                state.setValue(SessionLifecycleState.copy((SessionLifecycleState) state.getValue(), 13));
                return lb.B_2.a;
            default:
                this.state.setValue(true);
                return lb.B_2.a;
        }
    }
}
