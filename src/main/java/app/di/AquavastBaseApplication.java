package app.di;

import android.app.Application;

import com.jaldavan.aquavast.AquavastApplication;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;

public abstract class AquavastBaseApplication extends Application implements GeneratedComponentManager {
    public final ApplicationComponentManager component = new ApplicationComponentManager(new Object() {});
    public boolean injected = false;

    @Override
    public final Object getComponent() {
        return component.getComponent();
    }

    @Override
    public void onCreate() {
        // The guard limits injection to one call even if onCreate runs again. It also runs before
        // super.onCreate, so fields are set before base setup.
        if (!injected) {
            injected = true;
            ((AppInjector) component.getComponent()).inject((AquavastApplication) this);
        }
        super.onCreate();
    }
}
