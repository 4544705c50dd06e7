/*
 * Base activity that binds each instance to a Hilt activity component. A listener registered in
 * the constructor injects fields once a context is available. The component manager is created
 * lazily under a lock, and onCreate and onDestroy set up and release the saved-state holder used
 * for ViewModels.
 */
package app.di;

import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import androidx.activity.ComponentActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile so the double-checked creation in getActivityComponent publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager activityComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder viewModelHolder;

    public BaseActivity() {
        // Registering here means injection runs when ComponentActivity's onCreate dispatches
        // context availability, before subclass code that follows super.onCreate.
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponent().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // Dereferences the factory so a null default fails here with NullPointerException.
        factory.getClass();
        // Wraps it in a HiltViewModelFactory over the activity graph's keys and ViewModel builder.
        return DefaultViewModelFactories.getActivityFactory(this, factory);
    }

    public final ActivityComponentManager getActivityComponent() {
        // The unlocked first check keeps later calls lock-free; the second check inside the lock
        // stops two threads each creating a manager.
        if (activityComponent == null) {
            synchronized (componentLock) {
                if (activityComponent == null) {
                    activityComponent = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponent;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only an application exposing a generated component gets a holder; otherwise
        // viewModelHolder stays null and onDestroy skips clearing.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getActivityComponent().getSavedStateHandleHolder();
            viewModelHolder = holder;
            // An invalid holder gets the default creation extras, so saved-state handles for this
            // activity's ViewModels can be built.
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = viewModelHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
