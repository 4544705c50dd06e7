/*
 * Keeps a box scope, an enabled flag and a click action, and when invoked with a composer passes
 * them to BoxComponents.AlignedBoxWithEnabled, returning lb.B_2.a.
 */
package app.ui.components;

public final class BoxLambda implements Ab.p_2 {
    public final androidx.compose.ui.d_2.a_2 boxScope;
    public final boolean enabled;
    public final Ab.a_2 onClick;

    public BoxLambda(androidx.compose.ui.d_2.a_2 boxScope, boolean enabled, Ab.a_2 onClick, int ignored) {
        this.boxScope = boxScope;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerSuspension, Object callbackIndexWrapper) {
        d0.j_2 it = (d0.j_2) composerSuspension;
        ((Integer) callbackIndexWrapper).getClass();
        // The incoming Integer is only cast and null-checked by getClass; the flag word sent on is
        // always A6.g_2.K(1), whatever the caller passed.
        int changed = A6.g_2.K(1);
        boolean enabled = this.enabled;
        Ab.a_2 onClick = this.onClick;
        BoxComponents.AlignedBoxWithEnabled(boxScope, enabled, onClick, it, changed);
        return lb.B_2.a;
    }
}
