package app.platform.injection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.di.ComponentLookup;

import com.jaldavan.aquavast.platform.receiver.CalendarNotificationAlarmReceiver;

public abstract class CalendarNotificationReceiverBase extends BroadcastReceiver {

    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // The volatile flag plus lock makes inject2 run at most once per instance; later
        // broadcasts skip the lock.
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    ((CalendarNotificationReceiverComponent) ComponentLookup.generatedComponent(context))
                            .inject2((CalendarNotificationAlarmReceiver) this);
                    // Set only after inject2 returns, so a failed injection is retried next time.
                    injected = true;
                }
            }
        }
    }
}
