package factory;

import androidx.lifecycle.SavedStateHandle;
import app.di.AppComponent2;
import app.di.AppComponent3;
import app.di.ViewModelComponent;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the ViewModel-level graph (AppComponent3) for one ViewModel: HiltViewModelFactory hands
 * it the ViewModel's SavedStateHandle and lifecycle, then calls build. The kind is the builder
 * number the activity graph gives it (2: ViewModel components).
 */
public final class ComponentBuilder implements ViewModelComponentBuilder {
    public final int kind;
    public final AppComponent2 appComponent;
    public final ViewModelComponent retainedComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ComponentBuilder(int kind, AppComponent2 appComponent, ViewModelComponent retainedComponent) {
        this.kind = kind;
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public AppComponent3 build() {
        if (savedStateHandle == null) {
            throw new IllegalStateException(SavedStateHandle.class.getCanonicalName() + " must be set");
        }
        return new AppComponent3(appComponent, retainedComponent, savedStateHandle);
    }
}
