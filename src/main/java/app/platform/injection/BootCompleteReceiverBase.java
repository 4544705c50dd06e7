package app.platform.injection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.di.ComponentLookup;

import com.jaldavan.aquavast.platform.receiver.BootCompleteReceiver;

public abstract class BootCompleteReceiverBase extends BroadcastReceiver {

    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Double-checked locking on volatile injected runs injection once even when broadcasts
        // overlap.
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    ((BootCompleteReceiverComponent) ComponentLookup.generatedComponent(context))
                            .inject3((BootCompleteReceiver) this);
                    // Set only after inject3 returns, so a throw lets the next broadcast retry.
                    injected = true;
                }
            }
        }
    }
}
