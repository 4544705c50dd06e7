/*
 * Receives t1.r_2 values and runs the callback held in onResume only when three things are true:
 * info.a is false, the owner's lifecycle state is below STARTED, and state.g is false.
 */
package app.content.playback;

import androidx.lifecycle.Lifecycle;

public final class LifecycleCallback implements D1.a_2 {
    public final d.h_2 lifecycleOwner;
    public final Bb.x_2 state;
    public final d0.h0_2 onResume;

    public LifecycleCallback(d.h_2 lifecycleOwner, Bb.x_2 state, d0.h0_2 onResume) {
        this.lifecycleOwner = lifecycleOwner;
        this.state = state;
        this.onResume = onResume;
    }

    @Override
    public final void accept(Object p0) {
        t1.r_2 info = (t1.r_2) p0;
        Bb.n_2.e(info, "info");
        // Below STARTED means DESTROYED, INITIALIZED or CREATED. The callback is read from the
        // holder at call time, so the one stored most recently is the one that runs.
        if (!info.a && lifecycleOwner.g.d.compareTo(Lifecycle.State.STARTED) < 0 && !state.g) {
            ((Ab.a_2) onResume.getValue()).a();
        }
    }
}
