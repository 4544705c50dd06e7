/*
 * Holds no state; given a composer it calls PreviewKt.Preview with A6.g_2.K(1) first and the
 * composer second, using the Integer argument only for its null check.
 */
package app.ui.components;

public final class ComposerLambda implements Ab.p_2 {
    @Override
    public final Object invoke(Object composerSuspension, Object callbackIndexWrapper) {
        d0.j_2 it = (d0.j_2) composerSuspension;
        ((Integer) callbackIndexWrapper).getClass();
        int changed = A6.g_2.K(1);
        PreviewKt.Preview(changed, it);
        return lb.B_2.a;
    }
}
