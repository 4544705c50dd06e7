/*
 * Passes its visible flag to PipModeHandler_androidKt.PipAutoEnterEffect when invoked with a
 * composer, always with the flag argument A6.g_2.K(1).
 */
package app.content.playback;

public final class VisibilityContent implements Ab.p_2 {
    public final boolean visible;

    public VisibilityContent(int changedFlags, boolean visible) {
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        d0.j_2 composer = (d0.j_2) p0;
        ((Number) p1).intValue();
        PipModeHandler_androidKt.PipAutoEnterEffect(visible, composer, A6.g_2.K(1));
        return lb.B_2.a;
    }
}
