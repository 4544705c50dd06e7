/*
 * Runs startup initializers listed in a metadata bundle and records the result of each by class.
 * discoverAndInitialize collects every bundle key whose value equals a marker string resource and
 * whose class implements Initializer, then initializes each one. doInitialize instantiates an
 * initializer, initializes its dependencies depth-first, and caches the value that create returns.
 * A per-run set of classes still in progress detects dependency cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.core.os.TraceCompat;
import app.trace.TraceNames;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    public static final Object lock;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    public static volatile AppInitializer instance;
    public final Context appContext;
    public final HashSet discovered;
    public final HashMap initialized;

    static {
        lock = new Object();
    }

    public AppInitializer(final Context context) {
        this.appContext = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    /**
     * Only the first call's context is used; contexts passed after the instance exists are
     * ignored.
     */
    public static AppInitializer getInstance(final Context context) {
        if (AppInitializer.instance == null) {
            final Object lock = AppInitializer.lock;
            synchronized (lock) {
                if (AppInitializer.instance == null) {
                    AppInitializer.instance = new AppInitializer(context);
                }
            }
        }
        return AppInitializer.instance;
    }

    public final void discoverAndInitialize(final Bundle bundle) {
        final String string = this.appContext.getString(2131820571);
        if (bundle != null) {
            try {
                final HashSet initializing = new HashSet();
                final Iterator<String> iterator = bundle.keySet().iterator();
                while (iterator.hasNext()) {
                    final String s = iterator.next();
                    // Keys are class names, and a key qualifies when its value matches the marker;
                    // a missing value yields null, which never equals it.
                    if (string.equals(bundle.getString(s, (String)null))) {
                        final Class clazz = Class.forName(s);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            this.discovered.add(clazz);
                        }
                    }
                }
                // This iterates the cumulative discovered set, so classes found by an earlier call
                // are visited again and return their cached result.
                for (final Class clazz : (HashSet<Class>)this.discovered) {
                    this.doInitialize(clazz, initializing);
                }
            }
            catch (final ClassNotFoundException e) {
                throw new InitializationException(e);
            }
        }
    }

    public final Object doInitialize(final Class clazz, final HashSet set) {
        final boolean enabled = TraceCompat.isEnabled();
        try {
            if (enabled) {
                Trace.beginSection(TraceNames.traceName(clazz.getSimpleName()));
            }
            // A class requested again while still in progress means a dependency loop; e.g. if A
            // needs B and B needs A, both are in the set when B asks for A.
            if (set.contains(clazz)) {
                throw new IllegalStateException("Cannot initialize " + clazz.getName() + ". Cycle detected.");
            }
            final Object create;
            if (!this.initialized.containsKey(clazz)) {
                set.add(clazz);
                try {
                    final Initializer initializer = (Initializer) clazz.getDeclaredConstructor().newInstance();
                    final List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (final Class clazz2 : (List<Class>)dependencies) {
                            if (!this.initialized.containsKey(clazz2)) {
                                this.doInitialize(clazz2, set);
                            }
                        }
                    }
                    create = initializer.create(this.appContext);
                    // The class is removed only after create succeeds; on failure it stays in the
                    // set and nothing is cached.
                    set.remove(clazz);
                    this.initialized.put(clazz, create);
                }
                catch (final Throwable t) {
                    // Any failure, including a cycle detected while initializing a dependency, is
                    // wrapped, so callers see an InitializationException.
                    throw new InitializationException(t);
                }
            } else {
                create = this.initialized.get(clazz);
            }
            return create;
        }
        finally {
            Trace.endSection();
        }
    }
}
