/*
 * Reads the app's manifest meta-data to decide whether notification delegation should be enabled.
 * It then passes that choice to NotificationSettingsViewModel and runs it with a new
 * TaskCompletionSource. A stored proxy_notification_initialized flag makes the call return early;
 * this method reads that flag but never writes it.
 */
package messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ProxyNotificationInit {
    public static void initProxyNotification(Context context) {
        SharedPreferences mPreferences = MessagingPrefs.getPreferences(context);
        if (mPreferences.getBoolean("proxy_notification_initialized", false)) {
            return;
        }

        // Defaults to enabled: stays true when the package manager, app info or meta-data is null,
        // or when the key is absent.
        boolean proxyEnabled = true;
        try {
            Context applicationContext = context.getApplicationContext();
            PackageManager pm = applicationContext.getPackageManager();
            if (pm != null) {
                // 128 is PackageManager.GET_META_DATA; without it ai.metaData is not filled in.
                ApplicationInfo ai = pm.getApplicationInfo(applicationContext.getPackageName(), 128);
                if (ai != null) {
                    BaseBundle bundle = ai.metaData;
                    if (bundle != null) {
                        if (bundle.containsKey("firebase_messaging_notification_delegation_enabled")) {
                            proxyEnabled = ai.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // ignore, keep default
        }

        TaskCompletionSource task = new TaskCompletionSource<>();
        NotificationSettingsViewModel viewModel = new NotificationSettingsViewModel(context, proxyEnabled, task);
        viewModel.run();
    }
}
