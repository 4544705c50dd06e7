package app.platform.injection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import com.jaldavan.aquavast.platform.receiver.CalendarNotificationAlarmReceiver;

public abstract class CalendarNotificationReceiverBase extends BroadcastReceiver {

    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // The volatile flag plus lock makes injectCalendarReceiver run at most once per instance; later
        // broadcasts skip the lock.
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    ((CalendarNotificationReceiverComponent) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectCalendarReceiver((CalendarNotificationAlarmReceiver) this);
                    // Set only after injectCalendarReceiver returns, so a failed injection is retried next time.
                    injected = true;
                }
            }
        }
    }
}
