/*
 * Writes its single argument into a captured d0.h0_2, casting it to Boolean when kind is 0 and to
 * View otherwise.
 */
package app.calendar7;

import android.view.View;

public final class StateSetterLambda implements Ab.l_2 {
    // 0: stores a Boolean, otherwise: stores a View
    public final int kind;
    public final d0.h0_2 $state;

    public StateSetterLambda(int kind, d0.h0_2 mutableState) {
        this.kind = kind;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke(Object it) {
        // A value of the wrong type makes the cast throw ClassCastException before setValue runs,
        // and null passes either cast.
        switch (this.kind) {
            case 0:
                {
                    this.$state.setValue((Boolean) it);
                    return lb.B_2.a;
                }
            default:
                {
                    this.$state.setValue((View) it);
                    return lb.B_2.a;
                }
        }
    }
}
