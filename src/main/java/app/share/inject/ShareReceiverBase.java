/*
 * Injects the share broadcast receiver lazily, on its first onReceive, using the Hilt component
 * taken from the receiving context. Double-checked locking on lock runs the injection once, even
 * when broadcasts arrive on several threads.
 */
package app.share.inject;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jaldavan.aquavast.feature.core.content.share.receiver.ShareBroadcastReceiver;

public abstract class ShareReceiverBase extends BroadcastReceiver {
    /**
     * Volatile, so the unlocked first check sees a true written under the lock by another thread.
     */
    public volatile boolean registered = false;
    public final Object lock = new Object();

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (!this.registered) {
            synchronized (this.lock) {
                if (!this.registered) {
                    ((ShareReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject((ShareBroadcastReceiver) this);
                    this.registered = true;
                }
            }
        }
    }
}
