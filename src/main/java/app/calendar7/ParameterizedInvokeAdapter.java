/*
 * Replays one of two calls, chosen by kind: EventListKt.EmptyState for kind 0, or
 * NavigationButtonKt.NavigationButton for any other kind. Which one runs is fixed by the
 * constructor used.
 */
package app.calendar7;

import app.content.playback.NavigationButtonKt;

public final class ParameterizedInvokeAdapter implements Ab.p_2 {
    // 0: empty state, otherwise: navigation button
    public final int kind;
    public final int $$changed$1;
    public final Ab.a_2 $action;

    // The second argument is not used.
    public ParameterizedInvokeAdapter(int i, int i2, Ab.a_2 function0) {
        this.kind = 1;
        this.$$changed$1 = i;
        this.$action = function0;
    }

    /**
     * This two-argument form always produces kind 0, so invoking it always calls EmptyState.
     */
    public ParameterizedInvokeAdapter(int i, Ab.a_2 function0) {
        this.kind = 0;
        this.$action = function0;
        this.$$changed$1 = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        switch (this.kind) {
            case 0:
                {
                    // The stored int is OR'd with 1 before A6.g_2.K, as in the other adapters.
                    EventListKt.EmptyState(this.$action, (d0.j_2) p1, A6.g_2.K(this.$$changed$1 | 1));
                    return lb.B_2.a;
                }
            default:
                {
                    // In this branch the stored int is passed raw as the first argument, and the
                    // last argument is always A6.g_2.K(1). The stored int never goes through
                    // A6.g_2.K here.
                    NavigationButtonKt.NavigationButton(this.$$changed$1, this.$action, (d0.j_2) p1, A6.g_2.K(1));
                    return lb.B_2.a;
                }
        }
    }
}
