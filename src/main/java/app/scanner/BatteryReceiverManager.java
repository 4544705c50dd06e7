/*
 * Receives battery-change broadcasts and posts a c_2 task with an on-battery flag to handler. stop
 * drops pending posts and unregisters the receiver only when registered is true.
 */
package app.scanner;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Handler;

import U7.d_2;

import V7.c_2;

public final class BatteryReceiverManager {
    public final Activity activity;
    public final d_2 listener;
    public final Handler handler;
    public boolean charging;
    public boolean registered = false;
    public final BatteryChangedReceiver batteryReceiver;

    public BatteryReceiverManager(Activity activity, d_2 listener) {
        this.activity = activity;
        this.listener = listener;
        this.batteryReceiver = new BatteryChangedReceiver();
        // The no-argument Handler binds to the constructing thread's looper, so that thread must
        // have a Looper.
        this.handler = new Handler();
    }

    public void stop() {
        // A null token removes every pending callback and message, so tasks posted before stop do
        // not run.
        this.handler.removeCallbacksAndMessages(null);

        if (registered) {
            this.activity.unregisterReceiver(this.batteryReceiver);
            this.registered = false;
        }
    }

    public final class BatteryChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                // A missing extra gives -1 and unplugged gives 0, and both count as on battery;
                // any positive plug type gives false.
                boolean onBattery = plugged <= 0;

                handler.post(new c_2(1, this, onBattery));
            }
        }

    }
}
