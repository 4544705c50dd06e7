/*
 * DisposableEffect body with two setups chosen by mode. A nonzero mode tracks screen state: it
 * seeds a shared BoolHolder from PowerManager and gives that holder to a screen on/off broadcast
 * receiver, a lifecycle observer and an activity state listener. It then returns a
 * PipEffectDisposer that carries all three. Mode 0 only registers an InfoConsumer, which mirrors
 * StateInfo.enabled into the state, and returns a DisposableAction holding it.
 */
package app.ui2;

import androidx.core.content.ContextCompat;

import android.content.IntentFilter;
import android.os.PowerManager;

import compat.HostActivity;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.content.playback.LifecycleCallback;
import app.content.playback.LifecycleFlagObserver;
import app.content.playback.PipEffectDisposer;
import app.content.playback.ScreenStateReceiver;

import util.BoolHolder;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenStateEffect implements Function1 {
    public final int mode;
    public final HostActivity activity;
    public final MutableState state;

    public ScreenStateEffect(HostActivity activity, MutableState state, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope) {
        if (this.mode != 0) {
            DisposableEffectScope DisposableEffect = (DisposableEffectScope) scope;
            HostActivity activity = this.activity;
            Intrinsics.checkNotNullParameter(DisposableEffect, "$this$DisposableEffect");
            PowerManager powerManager = (PowerManager) activity.getSystemService(PowerManager.class);
            BoolHolder holder = new BoolHolder();
            // The holder starts true when the device is not interactive, so it matches the current
            // screen state before the first broadcast arrives.
            holder.value = !powerManager.isInteractive();
            ScreenStateReceiver receiver = new ScreenStateReceiver(activity, holder);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.SCREEN_ON");
            intentFilter.addAction("android.intent.action.SCREEN_OFF");
            Unit unit = Unit.INSTANCE;
            ContextCompat.register(activity, receiver, intentFilter);
            LifecycleFlagObserver observer = new LifecycleFlagObserver(holder);
            activity.lifecycleRegistry.addObserver(observer);
            LifecycleCallback listener = new LifecycleCallback(activity, holder, this.state);
            activity.addOnStateListener(listener);
            // Compose calls dispose on the returned result when the effect leaves the composition
            // or its keys change; the disposer is given the receiver, observer and listener for
            // that step.
            return new PipEffectDisposer(activity, receiver, observer, listener);
        }
        DisposableEffectScope DisposableEffect2 = (DisposableEffectScope) scope;
        HostActivity activity2 = this.activity;
        Intrinsics.checkNotNullParameter(DisposableEffect2, "$this$DisposableEffect");
        MutableState state = this.state;
        InfoConsumer consumer = new InfoConsumer(state);
        activity2.addOnStateListener(consumer);
        // The disposer receives the same consumer instance that was added as a listener, along
        // with the activity.
        return new DisposableAction(0, (HostActivity) activity2, consumer);
    }
}
