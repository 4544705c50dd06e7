/*
 * Base application that owns the app-wide dependency graph. A component manager builds
 * AppComponent2 through the supplier when first asked, and onCreate injects the application's
 * fields once before the platform's own onCreate runs.
 */
package app.di;

import android.app.Application;

import com.jaldavan.aquavast.AquavastApplication;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import app.base.ModifierExtensions;
import app.module.Module;

public abstract class AquavastBaseApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * The supplier runs when the manager first needs the component; Module receives this
     * application as its source.
     */
    public final ApplicationComponentManager component = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent2(new Module(AquavastBaseApplication.this), new ModifierExtensions());
        }
    });
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return component.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag stops a second injection if onCreate runs again on this object; the cast below
        // assumes this is the concrete application subclass, otherwise ClassCastException.
        if (!injected) {
            injected = true;
            ((AppInjector) component.generatedComponent()).inject((AquavastApplication) this);
        }
        super.onCreate();
    }
}
