/*
 * Stores a PipActions.Config, an enabled flag and start and stop callbacks, and forwards them in
 * that order to PipModeHandler_androidKt.PipRemoteActions when invoked.
 */
package app.content.playback;

public final class ControlRow implements Ab.p_2 {
    public final PipActions.Config config;
    public final boolean enabled;
    public final Ab.a_2 onStart;
    public final Ab.a_2 onStop;

    public ControlRow(PipActions.Config config, boolean enabled, Ab.a_2 onStart, Ab.a_2 onStop, int changedFlags) {
        this.config = config;
        this.enabled = enabled;
        this.onStart = onStart;
        this.onStop = onStop;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        d0.j_2 composer = (d0.j_2) p0;
        ((Number) p1).intValue();
        // The flag argument is always A6.g_2.K(1), whatever changedFlags the constructor was
        // given.
        PipModeHandler_androidKt.PipRemoteActions(config, enabled, onStart, onStop, composer, A6.g_2.K(1));
        return lb.B_2.a;
    }
}
