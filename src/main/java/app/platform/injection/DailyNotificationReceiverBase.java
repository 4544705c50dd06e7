/*
 * Broadcast receiver base that, on the first broadcast, gets the Hilt-generated component from the
 * context and injects this receiver through injectDailyReceiver. A volatile flag and a lock guard
 * the step, so later broadcasts skip the lock entirely.
 */
package app.platform.injection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import com.jaldavan.aquavast.platform.receiver.DailyNotificationAlarmReceiver;

public abstract class DailyNotificationReceiverBase extends BroadcastReceiver {

    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (lock) {
                // Rechecked under the lock so that a second thread that was blocked here does not
                // inject again. this must be a DailyNotificationAlarmReceiver, or the cast throws
                // and injected stays false.
                if (!injected) {
                    ((DailyNotificationReceiverComponent) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectDailyReceiver((DailyNotificationAlarmReceiver) this);
                    // Set only after injectDailyReceiver returns, so a throw leaves injection pending for the
                    // next broadcast.
                    injected = true;
                }
            }
        }
    }
}
