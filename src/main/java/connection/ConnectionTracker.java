/*
 * Process-wide tracker for Android service bindings, reached through a lazily created singleton.
 * bind refuses packages that the application-info check reports as stopped. It binds T_2
 * connections directly and records every other connection in a concurrent map before binding. That
 * entry is dropped if the bind returns false or throws. unbind uses the map entry, and removes it,
 * when a connection is tracked, and otherwise unbinds directly. Both paths ignore the
 * IllegalArgument, IllegalState and NoSuchElement failures from unbindService.
 */
package connection;

import T5.T_2;
import T5.l_2;

import Z5.c_2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ConnectionTracker {
    public static final Object lock = new Object();
    /**
     * volatile lets the unlocked first check in getInstance see a fully constructed tracker.
     */
    public static volatile ConnectionTracker instance;
    public final ConcurrentHashMap connections = new ConcurrentHashMap();

    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                // The second check inside the lock stops two threads that both saw null from
                // creating separate trackers.
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        l_2.f(connectionTracker);
        return connectionTracker;
    }

    public final void unbind(Context context, ServiceConnection serviceConnection) {
        if (!(serviceConnection instanceof T_2)) {
            ConcurrentHashMap concurrentHashMap = this.connections;
            if (concurrentHashMap.containsKey(serviceConnection)) {
                try {
                    try {
                        context.unbindService((ServiceConnection) concurrentHashMap.get(serviceConnection));
                    } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException runtimeException) {
                    }
                    // This return stops the untracked unbind below from also running. The finally
                    // removes the entry even if unbindService throws something that is not caught.
                    return;
                } finally {
                    concurrentHashMap.remove(serviceConnection);
                }
            }
        }
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException runtimeException2) {
        }
    }

    public final boolean bind(Context context, String name, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // A set bit in these application flags is reported as a stopped package, and the
                // bind is refused. If the package is not found, the check is skipped and binding
                // goes ahead.
                if ((c_2.a(context).a.getPackageManager().getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        if (serviceConnection instanceof T_2) {
            if (executor == null) {
                executor = null;
            }
            return executor != null ? context.bindService(intent, flags, executor, serviceConnection) : context.bindService(intent, serviceConnection, flags);
        }
        ConcurrentHashMap concurrentHashMap = this.connections;
        // Key and value are the same object. previous is non-null when the connection is already
        // tracked, and the warning fires only when the stored object is a different instance that
        // compares equal. Binding still goes ahead in that case.
        ServiceConnection previous = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
        if (previous != null && serviceConnection != previous) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", new Object[]{serviceConnection, name, intent.getAction()}));
        }
        if (executor == null) {
            executor = null;
        }
        try {
            // With an executor, the overload that delivers callbacks on that executor is used;
            // otherwise the flags-last overload is used.
            boolean bindService = executor != null ? context.bindService(intent, flags, executor, serviceConnection) : context.bindService(intent, serviceConnection, flags);
            if (!bindService) {
                // The two-argument remove drops the entry only while it still maps to an equal
                // value, so the map keeps only connections whose bind succeeded.
                concurrentHashMap.remove(serviceConnection, serviceConnection);
            }
            return bindService;
        } catch (Throwable t) {
            // Cleans up the entry before rethrowing, so a failed bind never leaves a tracked
            // connection behind.
            concurrentHashMap.remove(serviceConnection, serviceConnection);
            throw t;
        }
    }
}
