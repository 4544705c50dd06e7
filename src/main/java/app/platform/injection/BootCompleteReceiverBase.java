/*
 * Broadcast receiver base that, on the first broadcast, gets the Hilt-generated component from the
 * context and injects this receiver through injectBootReceiver. A volatile flag and a lock guard
 * the step so it runs at most once per instance. The receiver's injected fields are only filled
 * once this onReceive has run.
 */
package app.platform.injection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import com.jaldavan.aquavast.platform.receiver.BootCompleteReceiver;

public abstract class BootCompleteReceiverBase extends BroadcastReceiver {

    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (lock) {
                // The second check inside the lock stops a thread that waited on the lock from
                // injecting again. The cast of this to BootCompleteReceiver requires the concrete
                // subclass to be that type, or a ClassCastException is thrown and injected stays
                // false.
                if (!injected) {
                    ((BootCompleteReceiverComponent) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectBootReceiver((BootCompleteReceiver) this);
                    // Set only after injectBootReceiver returns, so a throw lets the next broadcast retry.
                    injected = true;
                }
            }
        }
    }
}
