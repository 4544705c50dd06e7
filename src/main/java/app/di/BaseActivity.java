package app.di;

import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import compat.ComponentActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.viewmodel.CreationExtras;
import helpers.RememberSaveableHelper;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import kotlin.jvm.internal.Reflection;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public abstract class BaseActivity extends ComponentActivity implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked initialisation in getActivityComponent publishes a fully
     * built manager to other threads.
     */
    public volatile ActivityComponentManager activityComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder viewModelHolder;

    public BaseActivity() {
        // Registered in the constructor so the injection hook is in place before any context
        // becomes available.
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public final Object getComponent() {
        return getActivityComponent().getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        InternalFactoryFactory inputs = ((ViewModelFactoriesEntryPoint) RememberSaveableHelper.getEntryPoint(ViewModelFactoriesEntryPoint.class, this)).createFactory();
        // Throws NullPointerException here if the default factory is null, before it gets wrapped.
        factory.getClass();
        return new HiltViewModelFactory(inputs.keys, factory, inputs.componentBuilder);
    }

    public final ActivityComponentManager getActivityComponent() {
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
        // Skipped when the application is not a ComponentManager. viewModelHolder then stays null,
        // and onDestroy does nothing.
        if (getApplication() instanceof GeneratedComponentManager) {
            ActivityRetainedComponentManager retainedManager = getActivityComponent().retainedManager;
            SavedStateHandleHolder holder = ((ActivityRetainedComponentManager.ComponentViewModel) ActivityRetainedComponentManager.createProvider(retainedManager.storeOwner, retainedManager.context).get(Reflection.kotlinClass(ActivityRetainedComponentManager.ComponentViewModel.class))).savedStateHolder;
            viewModelHolder = holder;
            // Set only when empty. onDestroy clears the extras, so each new activity instance
            // refills them with its own extras.
            if (holder.extras == null) {
                holder.extras = (CreationExtras) getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = viewModelHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }
}
