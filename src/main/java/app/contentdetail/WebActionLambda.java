/*
 * No-argument callback that hands its captured StateSetter, Ab.p_2 action and d0.h0_2 state to
 * MoviePageScreen.handleBack, with the constant 11, and returns lb.B_2.a.
 */
package app.contentdetail;

public final class WebActionLambda implements Ab.a_2 {
    public final StateSetter navState;
    public final Ab.p_2 onAction;
    public final d0.h0_2 scrollState;

    public WebActionLambda(Ab.p_2 function2, d0.h0_2 mutableState, StateSetter stateSetter) {
        this.navState = stateSetter;
        this.onAction = function2;
        this.scrollState = mutableState;
    }

    @Override
    public final Object a() {
        StateSetter stateSetter = this.navState;
        d0.h0_2 mutableState = this.scrollState;
        // handleBack takes setter, action, state and 11 in that order, which differs from the
        // constructor's order of action, state, setter.
        MoviePageScreen.handleBack(stateSetter, this.onAction, mutableState, 11);
        return lb.B_2.a;
    }
}
