/*
 * Lazily creates and caches one process-wide context holder, preferring the application context
 * over the caller's.
 */
package app.context;

import android.content.Context;

public final class SingletonStore {
    public static final SingletonStore instance;
    public AppContextHolder store = null;

    static {
        SingletonStore _instance = new SingletonStore();
        _instance.store = null;
        instance = _instance;
    }

    public static AppContextHolder getStore(Context context) {
        AppContextHolder appContextHolder;
        SingletonStore _instance = instance;
        // Locking on the shared instance makes check and creation atomic, so concurrent first
        // calls still produce one holder.
        synchronized (_instance) {
            if (_instance.store == null) {
                // Only the first caller's context counts; later arguments are ignored once the
                // holder exists.
                Context appContext = (context.getApplicationContext() != null) ? context.getApplicationContext() : context;
                _instance.store = new AppContextHolder(appContext);
            }
            appContextHolder = _instance.store;
        }
        return appContextHolder;
    }
}
