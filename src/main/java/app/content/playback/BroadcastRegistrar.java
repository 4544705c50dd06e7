/*
 * Registers a PlaybackControlReceiver for the "ACTION_BROADCAST_CONTROL" intent action each time
 * invoke runs. It then returns a PlaybackControlDisposer built from the same context and receiver.
 * The receiver gets the two callbacks and the state holder stored here.
 */
package app.content.playback;

import android.content.Context;
import android.content.IntentFilter;
import androidx.core.content.ContextCompat;

public final class BroadcastRegistrar implements Ab.l_2 {
    public final Context context;
    public final Ab.a_2 onAction;
    public final Ab.a_2 onTrigger;
    public final d0.h0_2 state;

    public BroadcastRegistrar(Context context, Ab.a_2 onAction, Ab.a_2 onTrigger, d0.h0_2 state) {
        this.context = context;
        this.onAction = onAction;
        this.onTrigger = onTrigger;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0) {
        Bb.n_2.e((d0.I_2) p0, "$this$DisposableEffect");
        // A new receiver is created on every call, so invoking this twice registers two separate
        // receivers with the context.
        PlaybackControlReceiver playbackControlReceiver = new PlaybackControlReceiver(onAction, onTrigger, state);
        // RECEIVER_NOT_EXPORTED means other apps cannot deliver this action to the receiver.
        ContextCompat.registerReceiver(context, playbackControlReceiver, new IntentFilter("ACTION_BROADCAST_CONTROL"), ContextCompat.RECEIVER_NOT_EXPORTED);
        // The disposer gets the exact receiver instance registered above, paired with the context
        // it was registered on.
        return new PlaybackControlDisposer(context, playbackControlReceiver);
    }
}
