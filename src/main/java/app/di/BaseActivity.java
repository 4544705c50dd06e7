package app.di;

import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import compat.ComponentActivity;
import component.ComponentManager;
import extras.CreationExtras;
import helpers.RememberSaveableHelper;
import managers.ActivityComponentManager;
import managers.RetainedComponentManager;
import managers.SavedStateHolder;
import app.util.JavaTypes;
import viewmodel.FactoryEntryPoint;
import viewmodel.FactoryInputs;
import viewmodel.ViewModelFactory;

public abstract class BaseActivity extends ComponentActivity implements ComponentManager {
    /**
     * Volatile so the double-checked initialisation in getActivityComponent publishes a fully
     * built manager to other threads.
     */
    public volatile ActivityComponentManager activityComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHolder viewModelHolder;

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
        FactoryInputs inputs = ((FactoryEntryPoint) RememberSaveableHelper.getEntryPoint(FactoryEntryPoint.class, this)).createFactory();
        // Throws NullPointerException here if the default factory is null, before it gets wrapped.
        factory.getClass();
        return new ViewModelFactory(inputs.keys, factory, inputs.componentBuilder);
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
        if (getApplication() instanceof ComponentManager) {
            RetainedComponentManager retainedManager = getActivityComponent().retainedManager;
            SavedStateHolder holder = ((RetainedComponentManager.ComponentViewModel) RetainedComponentManager.createProvider(retainedManager.storeOwner, retainedManager.context).get(JavaTypes.kotlinClass(RetainedComponentManager.ComponentViewModel.class))).savedStateHolder;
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
        SavedStateHolder holder = viewModelHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }
}
